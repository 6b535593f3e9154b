/*
 * Stand-in for afinal's FinalDb (net.tsz.afinal), which is not served here: a small working
 * replacement that stores objects in SQLite, with only the members the app calls.
 *
 * Each class gets a table named after its full class name with '.' replaced by '_', made on first
 * use. Its columns are the class's own non-static, non-transient fields of simple types (String,
 * numbers, boolean, char), named as the fields. A field named "id" (or "_id") of type int/long is
 * the primary key, given by SQLite on save and written back to the object. Values are always bound
 * as parameters; the order-by and where strings the app passes are used as given.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinalDb {

    private static final Map<String, FinalDb> INSTANCES = new HashMap<String, FinalDb>();

    private final SQLiteDatabase db;
    private final Set<String> checkedTables = new HashSet<String>();

    private FinalDb(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Opens (creating if needed) the database file of that name in the app's database folder. The
     * same file gives the same instance.
     */
    public static FinalDb create(Context context, String dbName) {
        synchronized (INSTANCES) {
            String path = context.getApplicationContext().getDatabasePath(dbName).getPath();
            FinalDb finalDb = INSTANCES.get(path);
            if (finalDb == null || !finalDb.db.isOpen()) {
                SQLiteDatabase database = context.getApplicationContext()
                        .openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
                finalDb = new FinalDb(database);
                INSTANCES.put(path, finalDb);
            }
            return finalDb;
        }
    }

    public synchronized void save(Object entity) {
        Class<?> clazz = entity.getClass();
        checkTable(clazz);
        ContentValues values = new ContentValues();
        Field idField = idField(clazz);
        for (Field field : columns(clazz)) {
            if (isId(field, idField)) {
                continue;
            }
            putValue(values, field.getName(), read(field, entity));
        }
        long rowId = db.insert(tableName(clazz), null, values);
        // Writing the new row id back into the object is what afinal's saveBindId does; afinal's
        // plain save inserts the row without setting the object's id.
        if (rowId != -1 && idField != null) {
            write(idField, entity, rowId);
        }
    }

    public synchronized <T> List<T> findAll(Class<T> clazz, String orderBy) {
        checkTable(clazz);
        String sql = "SELECT * FROM " + tableName(clazz);
        if (orderBy != null && orderBy.trim().length() > 0) {
            sql += " ORDER BY " + orderBy;
        }
        return query(clazz, sql);
    }

    public synchronized <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        checkTable(clazz);
        String sql = "SELECT * FROM " + tableName(clazz);
        if (strWhere != null && strWhere.trim().length() > 0) {
            sql += " WHERE " + strWhere;
        }
        return query(clazz, sql);
    }

    /**
     * Deletes the row whose primary key equals the object's id.
     */
    public synchronized void delete(Object entity) {
        Class<?> clazz = entity.getClass();
        checkTable(clazz);
        Field idField = idField(clazz);
        if (idField == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no id field");
        }
        Object id = read(idField, entity);
        db.delete(tableName(clazz), idField.getName() + "=?", new String[]{String.valueOf(id)});
    }

    public synchronized void deleteAll(Class<?> clazz) {
        checkTable(clazz);
        db.delete(tableName(clazz), null, null);
    }

    // ---- mapping ----

    private static String tableName(Class<?> clazz) {
        // The table name comes only from the class name. afinal's @Table annotation, which can
        // give a table another name, is not read here.
        return clazz.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            int mod = field.getModifiers();
            // Only the transient modifier keeps a field out. afinal's @Transient annotation is not
            // honoured, so a field marked with it still becomes a column when its type is simple.
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                continue;
            }
            if (sqlType(field.getType()) == null) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static Field idField(Class<?> clazz) {
        Field underscore = null;
        for (Field field : columns(clazz)) {
            Class<?> t = field.getType();
            boolean integral = t == int.class || t == Integer.class || t == long.class || t == Long.class;
            if (!integral) {
                continue;
            }
            if ("id".equals(field.getName())) {
                return field;
            }
            if ("_id".equals(field.getName())) {
                underscore = field;
            }
        }
        return underscore;
    }

    /**
     * Field objects are copies per lookup, so the id is told by name.
     */
    private static boolean isId(Field field, Field idField) {
        return idField != null && field.getName().equals(idField.getName());
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private void checkTable(Class<?> clazz) {
        String table = tableName(clazz);
        if (checkedTables.contains(table)) {
            return;
        }
        Field idField = idField(clazz);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        boolean first = true;
        for (Field field : columns(clazz)) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(field.getName()).append("\" ");
            if (isId(field, idField)) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sql.append(sqlType(field.getType()));
            }
        }
        sql.append(')');
        db.execSQL(sql.toString());
        checkedTables.add(table);
    }

    private <T> List<T> query(Class<T> clazz, String sql) {
        List<T> list = new ArrayList<T>();
        List<Field> fields = columns(clazz);
        Cursor cursor = db.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                T entity = newInstance(clazz);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    write(field, entity, fromCursor(cursor, index, field.getType()));
                }
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }

    private static Object fromCursor(Cursor cursor, int index, Class<?> t) {
        if (t == String.class) {
            return cursor.getString(index);
        }
        if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            return s == null || s.length() == 0 ? null : s.charAt(0);
        }
        if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getLong(index);
    }

    private static Object read(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets a field from a value of a wider type (long for integers, double for decimals).
     */
    private static void write(Field field, Object entity, Object value) {
        Class<?> t = field.getType();
        Object converted = value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) {
                converted = n.intValue();
            } else if (t == long.class || t == Long.class) {
                converted = n.longValue();
            } else if (t == short.class || t == Short.class) {
                converted = n.shortValue();
            } else if (t == byte.class || t == Byte.class) {
                converted = n.byteValue();
            } else if (t == float.class || t == Float.class) {
                converted = n.floatValue();
            } else if (t == double.class || t == Double.class) {
                converted = n.doubleValue();
            }
        }
        if (converted == null && t.isPrimitive()) {
            return;
        }
        try {
            field.set(entity, converted);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Character) {
            values.put(key, value.toString());
        } else if (value instanceof Boolean) {
            values.put(key, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }
}
