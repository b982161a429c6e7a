/*
 * Declares a key-value store split by appKey, with nullable getters and setters for Int, Long,
 * Boolean and String. Getters and setters default appKey to "SP_DEFAULT", and getters default
 * their fallback to null. The OrDefault methods call the plain forms with the key alone, so they
 * always use that store and a null fallback.
 */
package app.service

public interface SharedPrefs {
    /**
     * Unlike the other methods, removeAll has no default appKey, so the store must be named.
     */
    public fun removeAll(appKey: String)

    public fun getInt(appKey: String = "SP_DEFAULT", key: String, default: Int? = null): Int?

    public fun getLong(appKey: String = "SP_DEFAULT", key: String, default: Long? = null): Long?

    public fun getBool(appKey: String = "SP_DEFAULT", key: String, default: Boolean? = null): Boolean?

    public fun getString(appKey: String = "SP_DEFAULT", key: String, default: String? = null): String?

    public fun putInt(appKey: String = "SP_DEFAULT", key: String, value: Int?)

    public fun putLong(appKey: String = "SP_DEFAULT", key: String, value: Long?)

    public fun putBool(appKey: String = "SP_DEFAULT", key: String, value: Boolean?)

    public fun putString(appKey: String = "SP_DEFAULT", key: String, value: String?)

    // The value under key in the default store, or null (the persistence of the session reads these).
    public fun getStringOrDefault(key: String): String? = getString(key = key)

    public fun getIntOrDefault(key: String): Int? = getInt(key = key)

    public fun getLongOrDefault(key: String): Long? = getLong(key = key)

    public fun getBoolOrDefault(key: String): Boolean? = getBool(key = key)

    /**
     * These writers delegate to the put methods, so an implementation's putString, putInt, putLong
     * and putBool decide what they do.
     */
    public fun putStringOrDefault(key: String, value: String?) = putString(key = key, value = value)

    public fun putIntOrDefault(key: String, value: Int?) = putInt(key = key, value = value)

    public fun putLongOrDefault(key: String, value: Long?) = putLong(key = key, value = value)

    public fun putBoolOrDefault(key: String, value: Boolean?) = putBool(key = key, value = value)

}
