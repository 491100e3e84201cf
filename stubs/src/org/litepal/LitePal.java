// Stand-in for LitePal's org.litepal.LitePal: an SQLite database of the app with one table per model class
// (table = lower-case simple class name, columns = lower-case field names, id INTEGER PRIMARY KEY
// AUTOINCREMENT, boolean as 0/1). The database name comes from assets/litepal.xml (dbname) when present.
package org.litepal;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {

    private static final String DEFAULT_DB_NAME = "litepal.db";

    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Set<String> createdTables = new HashSet<>();
    private static final List<String> mappedClasses = new ArrayList<>();

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            reset();
            appContext = app;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        Context current = currentApplication();
        // Without initialize, this falls back to the current Application found through reflection;
        // the library needs LitePal.initialize or its own application class and throws otherwise.
        if (appContext == null || (current != null && current != appContext)) {
            if (current == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            reset();
            appContext = current;
        }
        if (helper == null) {
            String dbName = readConfig(appContext);
            // The version in litepal.xml is ignored and onUpgrade does nothing, so fields added to
            // a model never reach an existing table; the library alters its tables when the
            // version rises.
            helper = new SQLiteOpenHelper(appContext, dbName, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            SQLiteDatabase db = helper.getWritableDatabase();
            for (String className : mappedClasses) {
                try {
                    tableFor(Class.forName(className), db);
                } catch (ClassNotFoundException ignored) {
                }
            }
            return db;
        }
        return helper.getWritableDatabase();
    }

    /** All rows, by id; only the given ids when some are passed. Never null. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null, "id asc", null);
        }
        StringBuilder in = new StringBuilder("id in (");
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "" : ",").append(ids[i]);
        }
        in.append(")");
        return query(modelClass, in.toString(), null, "id asc", null);
    }

    /** The row with this auto id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** The row with the highest id, or null on an empty table. */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    // ---- mapping ----

    static synchronized <T> List<T> query(Class<T> modelClass, String where, String[] args, String orderBy,
                                          String limit) {
        SQLiteDatabase db = getDatabase();
        // Any model class gets a table on first use here; the library creates tables only for the
        // classes mapped in litepal.xml.
        String table = tableFor(modelClass, db);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table, null, where, args, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                result.add(fromRow(modelClass, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** Creates the model's table if needed and returns its name. */
    public static synchronized String tableFor(Class<?> modelClass, SQLiteDatabase db) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.US);
        if (createdTables.contains(table)) {
            return table;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columnFields(modelClass)) {
            sql.append(", ").append(columnName(field)).append(' ').append(sqlType(field.getType()));
            Column column = field.getAnnotation(Column.class);
            if (column != null) {
                if (!column.nullable()) {
                    sql.append(" NOT NULL");
                }
                if (column.unique()) {
                    sql.append(" UNIQUE");
                }
                if (!column.defaultValue().isEmpty()) {
                    sql.append(" DEFAULT '").append(column.defaultValue().replace("'", "''")).append('\'');
                }
            }
        }
        sql.append(")");
        db.execSQL(sql.toString());
        createdTables.add(table);
        return table;
    }

    /** The model's column values (null fields as NULL). */
    public static ContentValues valuesOf(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(model.getClass())) {
                String name = columnName(field);
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Long || value instanceof Integer || value instanceof Short
                        || value instanceof Byte) {
                    values.put(name, ((Number) value).longValue());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T fromRow(Class<T> modelClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            for (Field field : columnFields(modelClass)) {
                int index = cursor.getColumnIndex(columnName(field));
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(model, cursor.getShort(index));
                } else if (type == byte.class || type == Byte.class) {
                    field.set(model, (byte) cursor.getInt(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (type == char.class || type == Character.class) {
                    String s = cursor.getString(index);
                    if (s != null && !s.isEmpty()) {
                        field.set(model, s.charAt(0));
                    }
                } else if (type == Date.class) {
                    field.set(model, new Date(cursor.getLong(index)));
                }
            }
            if (model instanceof LitePalSupport) {
                LitePalSupport.assignBaseObjId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            }
            return model;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        }
    }

    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                Column column = field.getAnnotation(Column.class);
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || (column != null && column.ignore()) || sqlType(field.getType()) == null
                        || field.getName().equalsIgnoreCase("id") || field.getName().equalsIgnoreCase("_id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnName(Field field) {
        return field.getName().toLowerCase(Locale.US);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == boolean.class || type == Boolean.class || type == long.class || type == Long.class
                || type == int.class || type == Integer.class || type == short.class || type == Short.class
                || type == byte.class || type == Byte.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // Fields of other types, such as another model, a collection or byte[], are skipped; the
        // library maps these as associations, generic tables or BLOB columns.
        return null; // not a column
    }

    // ---- setup ----

    private static void reset() {
        if (helper != null) {
            try {
                helper.close();
            } catch (RuntimeException ignored) {
            }
        }
        helper = null;
        createdTables.clear();
        mappedClasses.clear();
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads dbname and the mapped classes from assets/litepal.xml; returns the file name. */
    private static String readConfig(Context context) {
        String dbName = null;
        InputStream in = null;
        try {
            in = context.getAssets().open("litepal.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    dbName = parser.getAttributeValue(null, "value");
                } else if ("mapping".equals(parser.getName())) {
                    String cls = parser.getAttributeValue(null, "class");
                    if (cls != null) {
                        mappedClasses.add(cls.trim());
                    }
                }
            }
        } catch (Exception ignored) {
            // no or unreadable litepal.xml: default name
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
        // A missing litepal.xml or dbname falls back to litepal.db here; the library throws a
        // configuration exception instead.
        if (dbName == null || dbName.trim().isEmpty()) {
            return DEFAULT_DB_NAME;
        }
        dbName = dbName.trim();
        return dbName.endsWith(".db") ? dbName : dbName + ".db";
    }
}
