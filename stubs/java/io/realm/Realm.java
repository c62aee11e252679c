/*
 * Stand-in for Realm (io.realm), the on-device database, whose native libraries cannot load here:
 * a small in-memory database shared by the whole process. It keeps the objects of each class in
 * a list (an object with the @PrimaryKey value of a stored one replaces it), copies them in and
 * out, and runs asynchronous transactions on a worker thread, answering on the caller's looper.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** The stored objects of each class. */
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    /** Held from beginTransaction to commitTransaction: one writer at a time. */
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    private boolean closed;

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void close() {
        closed = true;
    }

    public void beginTransaction() {
        checkOpen();
        WRITE_LOCK.lock();
    }

    public void commitTransaction() {
        WRITE_LOCK.unlock();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        synchronized (STORE) {
            // This is a snapshot, so objects stored later are not seen; Realm's query results
            // update.
            return new RealmQuery<>(clazz, new ArrayList<>(objects(clazz)));
        }
    }

    /** Stores copies of the objects, each replacing the stored one with its primary key. */
    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        synchronized (STORE) {
            for (E object : objects) {
                List<E> list = objects(object.getClass());
                Field key = primaryKey(object.getClass());
                E copy = copy(object);
                int index = -1;
                for (int i = 0; key != null && i < list.size() && index < 0; i++) {
                    index = value(key, list.get(i)).equals(value(key, object)) ? i : -1;
                }
                if (index < 0) {
                    list.add(copy);
                } else {
                    list.set(index, copy);
                }
                // The returned objects are the stored ones, so setting their fields changes the
                // store at once, outside any transaction; Realm requires one.
                stored.add(copy);
            }
        }
        return stored;
    }

    /** A copy of a stored object that the caller may keep and change. */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        return copy(realmObject);
    }

    /**
     * Runs the transaction on a worker thread with its own Realm; the result comes back on the
     * looper of the calling thread.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkOpen();
        final Handler handler = new Handler(Looper.myLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Realm realm = getDefaultInstance();
                realm.beginTransaction();
                try {
                    transaction.execute(realm);
                    realm.commitTransaction();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.onSuccess();
                        }
                    });
                } catch (final Throwable e) {
                    // Changes made before the error stay stored; Realm cancels the transaction and
                    // drops them.
                    realm.commitTransaction();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onError.onError(e);
                        }
                    });
                } finally {
                    realm.close();
                }
            }
        }, "RealmAsyncTransaction").start();
    }

    static void delete(Class<?> clazz, List<?> objects) {
        checkInTransaction();
        synchronized (STORE) {
            List<Object> list = objects(clazz);
            for (Object object : objects) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i) == object) {
                        list.remove(i);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> List<E> objects(Class<?> clazz) {
        List<Object> list = STORE.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            STORE.put(clazz, list);
        }
        return (List<E>) list;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private static void checkInTransaction() {
        if (!WRITE_LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        // Only public fields are searched, so a private @PrimaryKey is not found and objects are
        // always appended; Realm accepts private keys.
        for (Field field : clazz.getFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
