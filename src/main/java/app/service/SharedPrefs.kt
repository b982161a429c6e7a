package app.service

public interface SharedPrefs {
    /**
     * Has no appKey default, so clearing the "SP_DEFAULT" store must name it explicitly.
     */
    public fun removeAll(appKey: String)

    /**
     * Every get and put defaults appKey to "SP_DEFAULT".
     */
    public fun getInt(appKey: String = "SP_DEFAULT", key: String, default: Int? = null): Int?

    public fun getLong(appKey: String = "SP_DEFAULT", key: String, default: Long? = null): Long?

    public fun getBool(appKey: String = "SP_DEFAULT", key: String, default: Boolean? = null): Boolean?

    public fun getString(appKey: String = "SP_DEFAULT", key: String, default: String? = null): String?

    public fun putInt(appKey: String = "SP_DEFAULT", key: String, value: Int?)

    public fun putLong(appKey: String = "SP_DEFAULT", key: String, value: Long?)

    public fun putBool(appKey: String = "SP_DEFAULT", key: String, value: Boolean?)

    public fun putString(appKey: String = "SP_DEFAULT", key: String, value: String?)

}
