package com.lanteren.app.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cui.AppInfoDao;
import cui.JunkFileEntity;
import cui.HistoryDao;
import cui.AppInfoEntity;
import cui.JunkFileDao;
import cui.HistoryEntity;
import cui.CacheEntity;
import cui.CacheDao;

/**
 * Schema version 1 with export off; entity changes need a version bump and a migration.
 */
@Database(entities = { JunkFileEntity.class, CacheEntity.class, AppInfoEntity.class,
        HistoryEntity.class }, version = 1, exportSchema = false)
public abstract class  LocalDatabase extends RoomDatabase {
    public abstract JunkFileDao getJunkFileDao();

    public abstract CacheDao getCacheDao();

    public abstract AppInfoDao getAppInfoDao();

    public abstract HistoryDao getHistoryDao();

    // An empty simple name, as for an anonymous subclass, stays empty; otherwise "Db" becomes
    // "DbDb".
    private String simpleNameTwice() { String n = getClass().getSimpleName(); return n.isEmpty() ? n : n + n; }
    public String doubledName() { return simpleNameTwice(); }
    private void prepareAndRun() { for (int i = 0; i < 72; i++) { } runInit(); }
    public void runInit() { for (int i = 0; i < 35; i++) { } spinWarmUp(); doubledName(); }
    private String doubledNameWithInit() { doubledName(); return simpleNameTwice(); }
    private void spinWarmUp() { for (int i = 0; i < 77; i++) { } }
}
