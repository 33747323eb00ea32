// Stand-in for Realm (its native library does not load under Robolectric): an in-process object store.
// Objects are stored as copies, replaced by their @PrimaryKey, copied out, counted, found by field and deleted.
// Realm.init starts the store empty, as a newly installed app's database is.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static final Map<Class<?>, List<Object>> store = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Clears every stored object, so each init starts empty; real Realm.init only prepares the
     * library and keeps data already saved on disk.
     */
    public static synchronized void init(Context context) {
        store.clear();
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (Realm.class) {
            return new RealmQuery<>(objectsOf(clazz));
        }
    }

    /**
     * Runs the block under a lock but with no rollback, so changes made before an exception stay;
     * real Realm cancels the transaction when the block throws.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            transaction.execute(this);
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (Realm.class) {
            List<E> objects = objectsOf(object.getClass());
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = readField(object, key.getName());
                objects.removeIf(stored -> Objects.equals(readField(stored, key.getName()), id));
            }
            E copy = copy(object);
            objects.add(copy);
            return copy;
        }
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        synchronized (Realm.class) {
            return copy(object);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (Realm.class) {
            store.remove(clazz);
        }
    }

    public void close() {
    }

    @SuppressWarnings("unchecked")
    private static <E> List<E> objectsOf(Class<?> clazz) {
        return (List<E>) store.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    static Object readField(Object object, String name) {
        try {
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + name + " in " + object.getClass(), e);
        }
    }

    // A deep copy of the stored fields: nested models and lists are copied too, @Ignore fields are left out
    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        if (!(object instanceof RealmObject)) return object;
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : object.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Ignore.class)) continue;
                field.setAccessible(true);
                Object value = field.get(object);
                if (value instanceof Collection) {
                    Collection<Object> list = (Collection<Object>) value.getClass().getDeclaredConstructor().newInstance();
                    for (Object item : (Collection<Object>) value) list.add(copy(item));
                    value = list;
                } else {
                    value = copy(value);
                }
                field.set(copy, value);
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass(), e);
        }
    }
}
