/*
 * Stand-in for Realm (io.realm): a query on the objects of one class in the in-memory Realm; each
 * condition reads the named field of the stored objects.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<E> objects;

    RealmQuery(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return filter(fieldName, value, 0);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value, 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return filter(fieldName, value, -1);
    }

    public RealmQuery<E> sort(String fieldName, final Sort sortOrder) {
        final Field field = field(fieldName);
        Collections.sort(objects, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                int comparison = compareValues(value(field, a), value(field, b));
                return sortOrder == Sort.DESCENDING ? -comparison : comparison;
            }
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(clazz, objects);
    }

    /** Keeps the objects whose field compares to the value with the given sign. */
    private RealmQuery<E> filter(String fieldName, Object value, int sign) {
        Field field = field(fieldName);
        List<E> kept = new ArrayList<>();
        for (E object : objects) {
            if (Integer.signum(compareValues(value(field, object), value)) == sign) {
                kept.add(object);
            }
        }
        return new RealmQuery<>(clazz, kept);
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // A value whose type differs from the field's, such as a String field with an int, throws
        // ClassCastException here, where Realm throws IllegalArgumentException.
        return ((Comparable<Object>) a).compareTo(b);
    }

    private Field field(String fieldName) {
        try {
            // Only public fields, inherited ones included, are found here, unlike Realm, which
            // queries a model's persisted fields, private ones too.
            return clazz.getField(fieldName);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName);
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
