package app.service

/** A key-value store: each value saved under a key, read back by the getter of its type. */
interface CommonDBService {
    suspend fun getBoolean(key: String): Boolean?
    suspend fun getDouble(key: String): Double?
    suspend fun getFloat(key: String): Float?
    suspend fun getInt(key: String): Int?
    suspend fun getLong(key: String): Long?
    suspend fun getString(key: String): String?
    suspend fun saveBoolean(key: String, value: Boolean?)
    suspend fun saveDouble(key: String, value: Double?)
    suspend fun saveFloat(key: String, value: Float?)
    suspend fun saveInt(key: String, value: Int?)
    suspend fun saveLong(key: String, value: Long?)
    suspend fun saveString(key: String, value: String?)
}
