/*
 * A DAO for db_common. get reads one row by key on the IO dispatcher and maps each nullable
 * column. insert writes a row with INSERT OR REPLACE inside a transaction, so a conflicting row is
 * replaced rather than causing an error.
 */
package dao

import androidx.room.RoomDatabase
import com.xiaojinzi.module.support.service.DbCommonDO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** [CommonDao] over the database's db_common table, as Room's annotation processor would build it. */
class CommonDao_Impl(private val __db: RoomDatabase) : CommonDao {

    override suspend fun get(key: String): DbCommonDO? = withContext(Dispatchers.IO) {
        __db.query("SELECT * FROM db_common WHERE `key` = ? LIMIT 1", arrayOf(key)).use { c ->
            if (!c.moveToFirst()) return@use null
            // Column positions are looked up by name, and a missing column throws rather than
            // being read from a wrong index.
            fun idx(name: String) = c.getColumnIndexOrThrow(name)
            // Checks isNull before reading, so NULL columns come back as null instead of a
            // getter's default value.
            fun <T> opt(name: String, read: (Int) -> T): T? = idx(name).let { if (c.isNull(it)) null else read(it) }
            DbCommonDO(
                _id = opt("_id") { c.getLong(it) },
                key = c.getString(idx("key")),
                intValue = opt("intValue") { c.getInt(it) },
                longValue = opt("longValue") { c.getLong(it) },
                floatValue = opt("floatValue") { c.getFloat(it) },
                doubleValue = opt("doubleValue") { c.getDouble(it) },
                boolValue = opt("boolValue") { c.getInt(it) != 0 },
                stringValue = opt("stringValue") { c.getString(it) },
            )
        }
    }

    override suspend fun insert(item: DbCommonDO) = withContext(Dispatchers.IO) {
        __db.runInTransaction {
            // Booleans are stored as 1 or 0 and null stays null; get reads any non-zero value back
            // as true.
            __db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `db_common` (`_id`,`key`,`intValue`,`longValue`,`floatValue`,`doubleValue`,`boolValue`,`stringValue`) VALUES (?,?,?,?,?,?,?,?)",
                arrayOf(item._id, item.key, item.intValue, item.longValue, item.floatValue, item.doubleValue, item.boolValue?.let { if (it) 1 else 0 }, item.stringValue),
            )
        }
    }

}
