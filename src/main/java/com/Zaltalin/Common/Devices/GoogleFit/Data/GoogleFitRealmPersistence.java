/*
 * Realm-backed implementation of IGoogleFitPersistence built on one default Realm instance, which
 * the constructor opens and destroy() closes. Deletes and saves run as synchronous write
 * transactions on the calling thread. loads run in an asynchronous transaction that copies
 * matching rows into unmanaged objects and hands them to the callback, with any failure reported
 * through notifyError.
 */
package com.Zaltalin.Common.Devices.GoogleFit.Data;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class GoogleFitRealmPersistence implements IGoogleFitPersistence {

    /**
     * Realm instances are confined to the thread that opened them, so every method and destroy()
     * must run on that thread.
     */
    private final Realm realm;

    public GoogleFitRealmPersistence() {
        super();
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void destroy() {
        realm.close();
    }

    @Override
    public void purgeData() throws Exception {
        // Realm permits deletes only inside a write transaction, so the query and delete sit
        // between begin and commit.
        realm.beginTransaction();
        final RealmResults<GoogleFitData> dataList = realm.where(GoogleFitData.class).findAll();
        dataList.deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Override
    public void purgeDataBefore(long timestamp) throws Exception {
        realm.beginTransaction();
        // lessThan is strict, so rows whose timestamp equals the argument are kept.
        final RealmResults<GoogleFitData> dataList = realm.where(GoogleFitData.class).lessThan(GoogleFitData.TIMESTAMP_FIELD, timestamp).findAll();
        dataList.deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Override
    public void purgeData(int year, int month, int day) throws Exception {
        realm.beginTransaction();
        // Matches every row for that day, whatever its source name.
        final RealmResults<GoogleFitData> dataList = realm.where(GoogleFitData.class)
                .equalTo(GoogleFitData.YEAR_FIELD, year)
                .equalTo(GoogleFitData.MONTH_FIELD, month)
                .equalTo(GoogleFitData.DAY_FIELD, day)
                .findAll();
        dataList.deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Override
    public void saveData(Collection<GoogleFitData> dataList) throws Exception {
        // Null or empty input returns without opening a transaction.
        if (dataList != null && !dataList.isEmpty()) {
            realm.beginTransaction();
            // Rows whose key already exists are overwritten in place, and new keys are inserted.
            realm.copyToRealmOrUpdate(dataList);
            realm.commitTransaction();
        }
    }

    @Override
    public void loadDataAsync(final String source, final ILoadDataCallback callback) {
        try {
            // Carries the list built on Realm's background thread to the success callback.
            final AtomicReference<List<GoogleFitData>> result = new AtomicReference<>();
            realm.executeTransactionAsync(
                    new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Results come newest first, by timestamp.
                            final RealmResults<GoogleFitData> realmData = realm.where(GoogleFitData.class)
                                    .equalTo(GoogleFitData.SOURCE_FIELD, source)
                                    .sort(GoogleFitData.TIMESTAMP_FIELD, Sort.DESCENDING)
                                    .findAll();

                            final List<GoogleFitData> realmDataCopy = new ArrayList<>();
                            if (realmData != null) {
                                for (GoogleFitData dt : realmData) {
                                    // copyFromRealm detaches each row, so the list stays usable
                                    // after the background transaction closes and on other
                                    // threads.
                                    realmDataCopy.add(realm.copyFromRealm(dt));
                                }
                            }

                            result.set(realmDataCopy);
                        }
                    },
                    new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // Receives an empty list, not null, when no rows match.
                            callback.notifyData(result.get());
                        }
                    },
                    new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            callback.notifyError();
                        }
                    }
            );
        } catch (Exception e) {
            // Covers failures while scheduling the transaction, so the callback hears of errors
            // either way.
            callback.notifyError();
        }
    }

}
