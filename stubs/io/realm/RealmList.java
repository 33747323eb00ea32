// Stand-in for Realm's list of stored models (Realm's native library does not load under Robolectric).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
