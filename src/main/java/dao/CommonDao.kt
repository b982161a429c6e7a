package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.xiaojinzi.module.support.service.DbCommonDO

/** The key-value rows of db_common: one row per key, a new value replaces the old row. */
@Dao
interface CommonDao {

    @Query("SELECT * FROM db_common WHERE `key` = :key LIMIT 1")
    suspend fun get(key: String): DbCommonDO?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: DbCommonDO)

}
