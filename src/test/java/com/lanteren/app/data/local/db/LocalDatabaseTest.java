/*
 * Builds LocalDatabase as an in-memory Room instance and checks that each DAO getter returns an
 * object and that every entity table exists in sqlite_master. allowMainThreadQueries is needed
 * because the DAOs and the raw query run on the test thread.
 */
package com.lanteren.app.data.local.db;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import androidx.room.Room;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    @Test
    public void roomBuildsDaosAndTables() {
        LocalDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
                LocalDatabase.class).allowMainThreadQueries().build();
        assertNotNull(db.getJunkFileDao());
        assertNotNull(db.getCacheDao());
        assertNotNull(db.getAppInfoDao());
        assertNotNull(db.getHistoryDao());
        Set<String> tables = new HashSet<>();
        // try-with-resources closes the cursor before the database is closed at the end.
        try (Cursor c = db.getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        // containsAll tolerates the extra tables Room and SQLite add themselves. The message lists
        // the tables actually found if the check fails.
        assertTrue(tables.toString(), tables.containsAll(Set.of("JunkFileEntity", "CacheEntity",
                "AppInfoEntity", "HistoryEntity")));
        db.close();
    }
}
