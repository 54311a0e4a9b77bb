// Replacement for the LitePal library, written from this app's calls: models stored in Android's SQLite,
// one table per model class, columns from its declared fields, an "id" column assigned on save.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    /** Starts over with the given context's database (opened on first use). */
    public static synchronized void initialize(Context c) {
        context = c.getApplicationContext();
        db = null;
        tables.clear();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        // Rows come back sorted by id here, whereas LitePal's plain findAll adds no ORDER BY and
        // keeps whatever order SQLite returns.
        try (Cursor cursor = database(modelClass).rawQuery("SELECT * FROM " + modelClass.getSimpleName() + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field f : fields) {
                    int i = cursor.getColumnIndexOrThrow(f.getName());
                    if (!cursor.isNull(i)) {
                        f.set(model, f.getType() == String.class ? cursor.getString(i) : (Object) cursor.getInt(i));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /** conditions: a where clause with ? placeholders, then its arguments; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = null;
        if (conditions.length > 1) {
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return database(modelClass).delete(modelClass.getSimpleName(), where, args);
    }

    /** Inserts the model's fields as a new row and gives the model the row's id. */
    public static boolean save(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                values.put(f.getName(), v == null ? null : v.toString());
            }
            // Every call inserts a new row, even for a model that was saved before, whereas
            // LitePal's save updates the existing row of an already saved model.
            long id = database(model.getClass()).insert(model.getClass().getSimpleName(), null, values);
            if (id == -1) {
                return false;
            }
            setId(model, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (db == null) {
            // The database file name is fixed here, whereas LitePal takes the database name and
            // version from litepal.xml.
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                sql.append(", ").append(f.getName()).append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    /** The model's own storable fields, the id excepted. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.getName().equalsIgnoreCase("id")
                        && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** The column types of the field types the app's models have (String and int). */
    private static String sqlType(Class<?> t) {
        // Fields of any other type are left out, so they are never stored or read back, whereas
        // LitePal also maps types such as boolean, long, double and Date.
        return t == String.class ? " TEXT" : t == int.class || t == Integer.class ? " INTEGER" : null;
    }

    private static void setId(Object model, long id) throws IllegalAccessException {
        for (Class<?> c = model.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(model, (int) id);
                    return;
                }
            }
        }
    }
}
