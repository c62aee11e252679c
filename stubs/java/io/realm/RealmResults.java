/*
 * Stand-in for Realm (io.realm): the objects a query found, in the store of the in-memory Realm.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A fixed list, unlike Realm's results, which update live.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Removes the found objects from the store. */
    public boolean deleteAllFromRealm() {
        Realm.delete(clazz, objects);
        return !objects.isEmpty();
    }
}
