/*
 * Room database holding four entity tables at schema version 1 with schema export off. Room
 * generates the implementation of each abstract getter, and each getter returns the DAO for one
 * table.
 */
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

@Database(entities = { JunkFileEntity.class, CacheEntity.class, AppInfoEntity.class,
        HistoryEntity.class }, version = 1, exportSchema = false)
public abstract class  LocalDatabase extends RoomDatabase {
    public abstract JunkFileDao getJunkFileDao();

    public abstract CacheDao getCacheDao();

    public abstract AppInfoDao getAppInfoDao();

    public abstract HistoryDao getHistoryDao();
}
