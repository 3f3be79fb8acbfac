/*
 * Stand-in for LitePal, which no registry here serves: only the members that the app calls.
 * It stores rows in Android's SQLite: a table per model class, a column per field.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    private static SQLiteDatabase db;

    public static void initialize(Context context) {
        // Opens a database with the fixed name litepal.db, whereas LitePal's initialize only keeps
        // the context and takes the database name from the app's litepal.xml.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new Query(null).find(modelClass);
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        // With no condition strings, conditions[0] throws in this stub, whereas LitePal's
        // updateAll then updates every row of the table.
        return table(modelClass).update(modelClass.getSimpleName(), values, conditions[0], arguments(conditions));
    }

    /** The database with the model's table in it, made on first use. */
    public static SQLiteDatabase table(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName());
        }
        db.execSQL(sql.append(")").toString());
        return db;
    }

    /** The model's fields that are stored, its own and those of its superclasses below LitePalSupport. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String[] arguments(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    public static class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> rows = new ArrayList<>();
            Cursor cursor = table(modelClass).query(modelClass.getSimpleName(), null,
                    conditions == null ? null : conditions[0], conditions == null ? null : arguments(conditions),
                    null, null, "id");
            try {
                List<Field> fields = columns(modelClass);
                Field id = LitePalSupport.class.getDeclaredField("id");
                id.setAccessible(true);
                while (cursor.moveToNext()) {
                    T row = create(modelClass);
                    for (Field field : fields) {
                        field.set(row, read(cursor, cursor.getColumnIndexOrThrow(field.getName()), field.getType()));
                    }
                    id.setLong(row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                cursor.close();
            }
            return rows;
        }
    }

    /** Models need no constructor without arguments: any constructor is called with default values. */
    private static <T> T create(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> constructor = modelClass.getDeclaredConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = empty(types[i]);
        }
        constructor.setAccessible(true);
        return modelClass.cast(constructor.newInstance(values));
    }

    private static Object empty(Class<?> type) {
        return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (cursor.isNull(column)) {
            return empty(type);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        }
        return cursor.getString(column);
    }
}
