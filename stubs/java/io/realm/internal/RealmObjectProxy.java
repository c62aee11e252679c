/*
 * Stand-in for Realm (io.realm): the type of the proxies the real Realm generates for managed
 * objects. This in-memory Realm makes no proxies, so nothing implements it.
 */
package io.realm.internal;

/**
 * Lacks realmGet$proxyState, which Realm's proxy interface declares.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
