// Stand-in for LitePal's org.litepal.crud.LitePalSupport: a model saved as one row of its class's table
// (see org.litepal.LitePal for the mapping).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

    /** The row's auto-increment id; 0 until saved. */
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the row the first time, then updates it by id. False when the database refuses (e.g. NOT NULL). */
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = LitePal.tableFor(getClass(), db);
            ContentValues values = LitePal.valuesOf(this);
            if (isSaved()) {
                int rows = db.updateWithOnConflict(table, values, "id = ?",
                        new String[]{String.valueOf(baseObjId)}, SQLiteDatabase.CONFLICT_ABORT);
                if (rows > 0) {
                    return true;
                }
            }
            long id = db.insertOrThrow(table, null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /** Used by LitePal when it reads a row back. */
    public static void assignBaseObjId(LitePalSupport model, long id) {
        model.baseObjId = id;
    }
}
