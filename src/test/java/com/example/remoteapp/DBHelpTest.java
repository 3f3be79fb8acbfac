/*
 * Checks DBHelp's round trip through the model table: two saves, then an edit that replaces a row
 * by its old title, then a delete by title, leave one row holding the edited values.
 */
package com.example.remoteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.remoteapp.data.DBHelp;
import com.example.remoteapp.db.RemoteModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelpTest {
    @Test
    public void savedRemotesAreEditedAndDeleted() {
        DBHelp.save(false, null, "客厅", "电视", "{\"power\":1}", 1);
        DBHelp.save(false, null, "卧室", "空调", "{\"power\":2}", 2);
        assertTrue(DBHelp.isExist("电视"));

        // With the flag true, the second argument names the row to edit; the remaining arguments
        // are subtitle, title, JSON and index type, as the asserts below read them back.
        DBHelp.save(true, "电视", "书房", "投影仪", "{\"power\":3}", 3);
        assertFalse(DBHelp.isExist("电视"));
        assertTrue(DBHelp.isExist("投影仪"));

        DBHelp.del("空调");
        List<RemoteModel> rows = DBHelp.findAllData();
        assertEquals(1, rows.size());
        RemoteModel row = rows.get(0);
        assertEquals(3, row.getIndexType());
        assertEquals("投影仪", row.getTitleName());
        assertEquals("{\"power\":3}", row.getJson());
        assertEquals("书房", row.getSubTitle());
    }
}
