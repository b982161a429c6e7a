/*
 * Loads the string stored under key in SharedPrefs, converts it with converter.forward and emits
 * it into the holder, falling back to default when nothing is stored. After that, invoke stays
 * suspended while it collects the holder and writes each value back through SpPersistWriter.
 */
package com.hh.emo.user.service

import app.service.SharedPrefs
import app.service.SpUtils
import app.util2.TwoWayConverter
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.n_2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass

class SpConverterPersistence(
    private val key: String,
    private val default: Any?,
    private val holder: a0_2<Any?>,
    private val converter: TwoWayConverter<Any, String>
) {

    suspend operator fun invoke() {
        val sp = ServiceManager.requiredGet(SharedPrefs::class.java)
        // The type picks which SpUtils getter reads the stored value.
        val type: KClass<*> = String::class
        val value = (when (type) {
            String::class -> SpUtils.getStringOrDefault(
                sp = sp,
                key = key
            )

            Int::class -> SpUtils.getIntOrDefault(sp = sp, key = key)
            Long::class -> SpUtils.getLongOrDefault(sp = sp, key = key)
            Boolean::class -> SpUtils.getBoolOrDefault(sp = sp, key = key)
            else -> n_2.f()
        } as String?)?.let(converter::forward) ?: default
        // The stored or default value is emitted before collection of the holder starts.
        holder.emit(value)
        // Every later value is written back to the shared preferences
        holder.onEach { SpPersistWriter(key, converter).write(it) }.collect()
    }
}
