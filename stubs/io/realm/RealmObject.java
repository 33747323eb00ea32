// Stand-in for Realm's base class of stored models (Realm's native library does not load under Robolectric).
package io.realm;

public abstract class RealmObject {
}
