/*
 * Maps plain bean classes onto SQLite tables through reflection. columns() picks a class's public,
 * non-static, non-final String, int, long and boolean fields, and every other method takes its
 * table name from the class's simple name and its column names from that list. The open helper's
 * onCreate makes nothing, so createTable must run for a class before the other calls touch its
 * table. All calls share one lazily built SQLiteOpenHelper on the app context; strings are stored
 * as TEXT and the rest as INTEGER, with booleans as 1 or 0.
 */
package com.bralefen.sdk.hjbase.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bralefen.sdk.base.db.query.WhereBuilder;
import com.bralefen.sdk.base.utils.AppConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's small object store ("hjsdk.db"): one table per bean class, named after the class, one
 * TEXT/INTEGER column per public instance field (String, int, long, boolean).
 */
public class DbManager {

    /**
     * Built on the first getInstance call and then kept for the life of the process.
     */
    private static DbManager instance;

    private final SQLiteOpenHelper helper;

    private DbManager() {
        // Version 1 with empty onCreate and onUpgrade opens the file with no schema of its own, so
        // tables exist only where createTable made them.
        helper = new SQLiteOpenHelper(AppConfig.getAppContext(), "hjsdk.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so that two threads making the first call at once still build a single instance
     * and a single helper.
     */
    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    /**
     * getFields returns only public fields, inherited ones included, so a private field or a
     * public double or Integer field is never created, read or written; the column order is the
     * order getFields gives.
     */
    private static List<Field> columns(Class<?> clz) {
        List<Field> list = new ArrayList<>();
        for (Field f : clz.getFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isFinal(m)) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == String.class || t == int.class || t == long.class || t == boolean.class) {
                list.add(f);
            }
        }
        return list;
    }

    public void createTable(Class<?> clz) {
        // SQLite fills _id, and no field maps to it; names are double-quoted so keyword-like names
        // still work. IF NOT EXISTS leaves an existing table as it is, so a field added to the
        // class later gets no column.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + clz.getSimpleName() + "\" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(clz)) {
            sql.append(", \"").append(f.getName()).append("\" ").append(f.getType() == String.class ? "TEXT" : "INTEGER");
        }
        sql.append(')');
        helper.getWritableDatabase().execSQL(sql.toString());
    }

    /**
     * Builds one fresh bean per row with the no-argument constructor and fills each mapped field
     * from the column of the same name; a null where reads the whole table.
     */
    public <T> List<T> findAll(Class<T> clz, WhereBuilder where) {
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(clz);
        Cursor c = helper.getReadableDatabase().query("\"" + clz.getSimpleName() + "\"", null,
                where == null ? null : where.getClause(), where == null ? null : where.getArgs(), null, null, null);
        try {
            while (c.moveToNext()) {
                T bean = clz.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    // A field with no column, such as one added after the table was made, or a
                    // NULL cell keeps whatever value the constructor gave it.
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(bean, c.getString(i));
                    } else if (t == int.class) {
                        f.setInt(bean, c.getInt(i));
                    } else if (t == long.class) {
                        f.setLong(bean, c.getLong(i));
                    } else {
                        // Booleans are read back from the stored integers, so any nonzero value
                        // reads as true.
                        f.setBoolean(bean, c.getInt(i) != 0);
                    }
                }
                result.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so that the cursor is also released on the exception path.
            c.close();
        }
        return result;
    }

    public long count(Class<?> clz, WhereBuilder where) {
        // The clause is appended after WHERE exactly as given, with its arguments bound from
        // getArgs; with no where, every row is counted.
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM \"" + clz.getSimpleName() + "\""
                + (where == null ? "" : " WHERE " + where.getClause()), where == null ? null : where.getArgs());
        try {
            // COUNT(*) yields a single row, so the 0 only covers a cursor that has none.
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Returns the number of rows removed; a null where removes every row of the table.
     */
    public int delete(Class<?> clz, WhereBuilder where) {
        return helper.getWritableDatabase().delete("\"" + clz.getSimpleName() + "\"",
                where == null ? null : where.getClause(), where == null ? null : where.getArgs());
    }

    /**
     * Deletes the rows equal to the given beans (all columns alike).
     */
    public void deleteAll(List<?> beans) {
        // Each bean gets its own delete, with every mapped column joined by AND, so a row goes
        // only if all of them match. For example, name "a" and count 2 give name = "a" and count =
        // 2. Unlike saveAll, this runs outside a transaction.
        for (Object bean : beans) {
            WhereBuilder where = null;
            for (Field f : columns(bean.getClass())) {
                // value() turns booleans into 1 or 0, so they compare equal to the integers
                // saveAll stored.
                Object v = value(f, bean);
                where = where == null ? WhereBuilder.where(f.getName(), "=", v) : where.and(f.getName(), "=", v);
            }
            delete(bean.getClass(), where);
        }
    }

    /**
     * All inserts share one transaction, so an exception escaping the loop reaches endTransaction
     * without setTransactionSuccessful and rolls back the whole call. insert reports its own
     * errors by returning -1 instead of throwing, so a single failed row does not undo the others.
     */
    public void saveAll(List<?> beans) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object bean : beans) {
                ContentValues values = new ContentValues();
                for (Field f : columns(bean.getClass())) {
                    Object v = value(f, bean);
                    if (v == null) {
                        // A null String field becomes SQL NULL, which findAll later skips.
                        values.putNull(f.getName());
                    } else if (v instanceof Boolean) {
                        values.put(f.getName(), (Boolean) v ? 1 : 0);
                    } else {
                        // Numbers, and booleans already turned into 1 or 0 by value(), go in as
                        // text, and the INTEGER column affinity stores them as integers again.
                        values.put(f.getName(), String.valueOf(v));
                    }
                }
                // The table is named after each bean's runtime class, so one list may mix classes,
                // as long as each class has its table.
                db.insert("\"" + bean.getClass().getSimpleName() + "\"", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Gives the field's value with booleans turned into 1 or 0; an inaccessible field gives null,
     * which saveAll stores as NULL.
     */
    private static Object value(Field f, Object bean) {
        try {
            Object v = f.get(bean);
            return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : v;
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
