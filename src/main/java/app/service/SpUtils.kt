/*
 * Groups internal helpers: a receiver-style predicate call on Modifier.Element, a hash combiner,
 * and OrDefault getters and putters. The OrDefault methods forward to a given SharedPrefs with
 * only the key, so appKey stays "SP_DEFAULT".
 */
package app.service

internal object SpUtils {
    /**
     * Just invokes predicate with this element as its receiver and returns its result.
     */
    internal fun androidx.compose.ui.Modifier.Element.checkPredicate(predicate: androidx.compose.ui.Modifier.Element.() -> Boolean) = predicate()

    /**
     * Adds hash to mp.k_2.a(value), then multiplies by multiplier. If that call gave 3, then hash
     * 4 and multiplier 31 yield (3 + 4) * 31 = 217.
     */
    internal fun combineHash(value: Long, hash: Int, multiplier: Int) = (mp.k_2.a(value) + hash) * multiplier

    // The stored value under key in the default store ("SP_DEFAULT"), or null.
    internal fun getStringOrDefault(sp: SharedPrefs, key: String): String? = sp.getString(key = key)

    internal fun getIntOrDefault(sp: SharedPrefs, key: String): Int? = sp.getInt(key = key)

    internal fun getLongOrDefault(sp: SharedPrefs, key: String): Long? = sp.getLong(key = key)

    internal fun getBoolOrDefault(sp: SharedPrefs, key: String): Boolean? = sp.getBool(key = key)

    // Stores defaultValue under key in the default store; null removes the value.
    internal fun putStringOrDefault(sp: SharedPrefs, key: String, defaultValue: String?) = sp.putString(key = key, value = defaultValue)

    internal fun putIntOrDefault(sp: SharedPrefs, key: String, defaultValue: Int?) = sp.putInt(key = key, value = defaultValue)

    internal fun putLongOrDefault(sp: SharedPrefs, key: String, defaultValue: Long?) = sp.putLong(key = key, value = defaultValue)

    internal fun putBoolOrDefault(sp: SharedPrefs, key: String, defaultValue: Boolean?) = sp.putBool(key = key, value = defaultValue)
}
