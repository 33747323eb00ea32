// Stand-in for Realm's query (Realm's native library does not load under Robolectric): filters the stored objects of one class.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final List<E> results;

    /**
     * Copies the objects now; Realm itself evaluates queries lazily.
     */
    RealmQuery(List<E> objects) {
        results = new ArrayList<>(objects);
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        results.removeIf(object -> !Objects.equals(Realm.readField(object, fieldName), value));
        return this;
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return results.size();
    }
}
