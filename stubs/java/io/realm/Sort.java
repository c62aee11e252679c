/*
 * Stand-in for Realm (io.realm): the order of RealmQuery.sort.
 */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
