package app.platform.spi

/**
 * Key-value storage in named preference files. A null value passed to a put removes the key; a get
 * of an absent key returns the value passed in.
 */
interface SPSpi {

    fun contains(fileName: String, key: String): Boolean

    fun putBool(fileName: String, key: String, value: Boolean?)

    fun getBool(fileName: String, key: String, value: Boolean?): Boolean?

    fun putInt(fileName: String, key: String, value: Int?)

    fun getInt(fileName: String, key: String, value: Int?): Int?

    fun putLong(fileName: String, key: String, value: Long?)

    fun getLong(fileName: String, key: String, value: Long?): Long?

    fun putString(fileName: String, key: String, value: String?)

    fun getString(fileName: String, key: String, value: String?): String?

}
