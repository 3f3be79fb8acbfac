/*
 * Stand-in for LitePal's model base class, which no registry here serves: save and delete,
 * on the model's table that org.litepal.LitePal keeps in Android's SQLite.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    private long id;

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                values.putObject(field.getName(), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Always inserts; LitePal updates a row saved before.
        id = LitePal.table(getClass()).insert(getClass().getSimpleName(), null, values);
        return id != -1;
    }

    public int delete() {
        return LitePal.table(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }
}
