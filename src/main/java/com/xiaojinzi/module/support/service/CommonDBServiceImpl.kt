/*
 * Stores single typed values under string keys in a Room database file named dbCommon.db, serving
 * as the CommonDBService implementation. Every getter loads the one row for the key through
 * commonDao().get and returns one typed column, giving null when no row exists or that column is
 * empty. Every saver builds a DbCommonDO with the key and just one typed field set, leaving the
 * other fields to the entity's defaults. So reading a key with a different type than it was saved
 * with returns that other column's content.
 */
package com.xiaojinzi.module.support.service

import androidx.room.Room
import app.service.CommonDBService
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.ktx.app

@ServiceAnno(CommonDBService::class)
class CommonDBServiceImpl : CommonDBService {

    /**
     * Built once per service instance with the application context; every get and save call goes
     * through this database's commonDao().
     */
    private val dbCommonDatabase = Room.databaseBuilder(
        app(),
        DbCommonDatabase::class.java,
        "dbCommon.db"
    )
        .build()

    override suspend fun getBoolean(key: String): Boolean? {
        val item = dbCommonDatabase.commonDao().get(key = key)
        return item?.boolValue
    }

    override suspend fun getDouble(key: String): Double? {
        val item = dbCommonDatabase.commonDao().get(key = key)
        return item?.doubleValue
    }

    override suspend fun getFloat(key: String): Float? {
        val item = dbCommonDatabase.commonDao().get(key = key)
        return item?.floatValue
    }

    override suspend fun getInt(key: String): Int? {
        val item = dbCommonDatabase.commonDao().get(key = key)
        return item?.intValue
    }

    override suspend fun getLong(key: String): Long? {
        val item = dbCommonDatabase.commonDao().get(key = key)
        return item?.longValue
    }

    override suspend fun getString(key: String): String? {
        val item = dbCommonDatabase.commonDao().get(key = key)
        return item?.stringValue
    }

    /**
     * Passing null stores a row whose boolean column is null, which getBoolean then reports the
     * same way as a missing key.
     */
    override suspend fun saveBoolean(key: String, value: Boolean?) {
        val item = DbCommonDO(key = key, boolValue = value)
        dbCommonDatabase.commonDao().insert(item)
    }

    override suspend fun saveDouble(key: String, value: Double?) {
        val item = DbCommonDO(key = key, doubleValue = value)
        dbCommonDatabase.commonDao().insert(item)
    }

    override suspend fun saveFloat(key: String, value: Float?) {
        val item = DbCommonDO(key = key, floatValue = value)
        dbCommonDatabase.commonDao().insert(item)
    }

    override suspend fun saveInt(key: String, value: Int?) {
        val item = DbCommonDO(key = key, intValue = value)
        dbCommonDatabase.commonDao().insert(item)
    }

    override suspend fun saveLong(key: String, value: Long?) {
        val item = DbCommonDO(key = key, longValue = value)
        dbCommonDatabase.commonDao().insert(item)
    }

    override suspend fun saveString(key: String, value: String?) {
        val item = DbCommonDO(key = key, stringValue = value)
        dbCommonDatabase.commonDao().insert(item)
    }

}
