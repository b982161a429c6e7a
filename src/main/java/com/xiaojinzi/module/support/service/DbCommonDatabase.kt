package com.xiaojinzi.module.support.service

import androidx.room.Database
import dao.DbCommonDao
import app.media.w_2

@Database(
    entities = [DbCommonDO::class], version = 1
)
/**
 * A single table at schema version 1; changing DbCommonDO's columns requires raising this version.
 */
abstract class DbCommonDatabase : w_2() {

    abstract fun dbCommonDao(): DbCommonDao

}
