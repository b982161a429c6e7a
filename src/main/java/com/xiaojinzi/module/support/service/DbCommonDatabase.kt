/*
 * Room database at schema version 1 holding DbCommonDO rows, reached through the CommonDao
 * accessor.
 */
package com.xiaojinzi.module.support.service

import androidx.room.Database
import dao.CommonDao
import androidx.room.RoomDatabase

@Database(
    entities = [DbCommonDO::class], version = 1
)
abstract class DbCommonDatabase : RoomDatabase() {

    abstract fun commonDao(): CommonDao

}
