/*
 * Stand-in for Realm (io.realm): the base of the classes Realm stores.
 */
package io.realm;

/**
 * Has none of the instance methods of Realm's RealmObject, such as isValid or deleteFromRealm.
 */
public abstract class RealmObject {
}
