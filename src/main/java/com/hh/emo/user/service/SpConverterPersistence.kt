package com.hh.emo.user.service

import app.service.SharedPrefs
import app.util2.TwoWayConverter
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.n_2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass

class SpConverterPersistence<T : Any>(
    private val key: String,
    private val default: T?,
    private val holder: a0_2<T?>,
    private val converter: TwoWayConverter<T, String>
) {

    /**
     * Loads the stored value into holder first, then writes back each value holder emits.
     */
    suspend operator fun invoke() {
        val sp = ServiceManager.requiredGet(SharedPrefs::class.java)
        val type: KClass<*> = String::class
        // The type is fixed to String, so the stored text is read; when it is null, forward is
        // skipped and default is used.
        val value = (when (type) {
            String::class -> sp.getString(
                key = key
            )

            Int::class -> sp.getInt(key = key)
            Long::class -> sp.getLong(key = key)
            Boolean::class -> sp.getBool(key = key)
            else -> n_2.f()
        } as String?)?.let(converter::forward) ?: default
        holder.emit(value)
        // Every later value is written back to the shared preferences
        holder.onEach { SpPersistWriter(key, converter).write(it) }.collect()
    }
}
