/*
 * Binds the receiver to a SharedPreferences entry whose stored type R differs from the value type
 * T, going through a two-way converter. It first reads the stored R value, converts it forward and
 * emits it, or emits defaultValue when nothing is stored. It then collects each later value,
 * converts it back to R and writes it under the same key.
 */
package com.hh.emo.user.service

import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.n_2
import app.util2.TwoWayConverter
import app.service.SharedPrefs

/**
 * SP 持久化
 */
suspend inline fun <T : Any, reified R : Any> a0_2<T>.spConverterPersistence(
    key: String,
    defaultValue: T,
    converter: TwoWayConverter<T, R>,
) {

    val sharedPrefs = ServiceManager.requiredGet(SharedPrefs::class.java)

    // The reified R picks the getter, so only Boolean, String, Int and Long are handled; with
    // UserInfoJsonConverter, R is String, so the stored JSON text is read through
    // getStringOrDefault.
    val result = when (R::class) {
        Boolean::class -> sharedPrefs.getBoolOrDefault(key = key)
        String::class -> sharedPrefs.getStringOrDefault(key = key)
        Int::class -> sharedPrefs.getIntOrDefault(key = key)
        Long::class -> sharedPrefs.getLongOrDefault(key = key)
        else -> n_2.f()
    } as R?

    (result?.let {
        // forward runs only on a non-null stored value; a null result emits defaultValue as it is,
        // with no conversion.
        converter.forward(it)
    } ?: defaultValue).let {
        emit(it)
    }

    // 写回时先转换成存储类型
    this.collect { value ->
        val sharedPrefs = ServiceManager.requiredGet(SharedPrefs::class.java)
        // reverse maps each collected value to R first, so the casts below match the branch that R
        // selects.
        val storeValue = converter.reverse(value)
        when (R::class) {
            String::class -> sharedPrefs.putStringOrDefault(key = key, value = storeValue as String)
            Boolean::class -> sharedPrefs.putBoolOrDefault(key = key, value = storeValue as Boolean)
            Int::class -> sharedPrefs.putIntOrDefault(key = key, value = storeValue as Int)
            Long::class -> sharedPrefs.putLongOrDefault(key = key, value = storeValue as Long)
            else -> n_2.f()
        }
    }

}
