/*
 * Loads the app's setting and configuration objects from the server and keeps their latest values
 * in two observable holders, each saved to shared preferences as JSON. At construction, one
 * coroutine per holder reads the saved JSON, emits it as the starting value, then writes every
 * later value back. The two refresh methods fetch fresh data through AppApi and emit it into the
 * same holders, so the persistence coroutines save it and the irregularity flag follows it. Video
 * limits are fixed constants.
 */
package com.hh.emo.base.service

import app.service.AppVersionProvider
import app.service.SharedPrefs
import app.service2.AppApi
import app.service2.SettingsProvider
import app.util2.TwoWayConverter
import com.google.gson.Gson
import com.hh.emo.lib.res.main.ConfigurationResDto
import com.hh.emo.lib.res.main.SettingResDto
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

@ServiceAnno(SettingsProvider::class)
class AppConfigServiceImpl : SettingsProvider {

    /**
     * Starts as null. It is filled first by the stored value from the persistence coroutine, and
     * later by refreshSettingInfoIgnoreError.
     */
    override val appSettingObservableDto: a0_2<SettingResDto?> = h0_2.a(null, false)

    /**
     * Not part of SettingsProvider, but it is the single source for both canIrregularity and
     * canIrregularityObservableDto.
     */
    val appConfigurationObservableDto: a0_2<ConfigurationResDto?> = h0_2.a(null, false)

    // 计算 canIrregularity 的 Flow
    override val canIrregularityObservableDto: Flow<Boolean> = IrregularityFlow(appConfigurationObservableDto)

    /**
     * The two coroutines run independently and are never cancelled here. Until each has read
     * preferences, its holder is still null, so canIrregularity reads false during that window.
     */
    init {
            GlobalScope.launch {
                AppSettingPersistence<SettingResDto>(
                    key = "appSetting",
                    state = appSettingObservableDto,
                    serializer = SettingSerializer(),
                ).execute()
            }
            GlobalScope.launch {
                AppConfigurationPersistence<ConfigurationResDto>(
                    key = "appConfiguration",
                    state = appConfigurationObservableDto,
                    serializer = ConfigurationSerializer(),
                ).execute()
            }
    }

    /**
     * A null configuration, a null field, or an exception while converting it all give false. Keep
     * this rule identical to IrregularityCollector.emit.
     */
    override val canIrregularity: Boolean get() {
        return try {
            appConfigurationObservableDto.value?.irregularity?.toBoolean() ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns the launched Job. Service lookups sit inside the try, so a missing AppApi or
     * AppVersionProvider is logged and ignored like a network error. On success, the emit both
     * saves the JSON under "appConfiguration" and pushes a new flag through IrregularityFlow.
     */
    override fun refreshConfigurationIgnoreError() = GlobalScope.launch(r_2()) {
        w_2.a("refreshConfigurationIgnoreError start", "AppConfigService")
        try {
            val appApi = ServiceManager.requiredGet(AppApi::class.java)
            val currentAppVersion = ServiceManager.requiredGet(AppVersionProvider::class.java).appVersionName
            val result = appApi.getConfiguration(currentAppVersion)
            appConfigurationObservableDto.emit(result)
            w_2.a("refreshConfigurationIgnoreError success", "AppConfigService")
        } catch (e: Exception) {
            w_2.a("refreshConfigurationIgnoreError error: ${e.message}", "AppConfigService")
        }
    }

    /**
     * The fetched setting is emitted, and the persistence coroutine then stores it under
     * "appSetting".
     */
    override fun refreshSettingInfoIgnoreError() {
        GlobalScope.launch(r_2()) {
            val appApi = ServiceManager.requiredGet(AppApi::class.java)
            val result = appApi.getSetting()
            appSettingObservableDto.emit(result)
        }
    }

    // 写死的视频配置
    override val videoMaxDuration: Long = 30000L

    /**
     * The unit is megabytes, as videoMaxSizeForByte shows: 100 * 1024 * 1024 = 104857600 bytes.
     * This is computed in Long, so larger sizes will not overflow Int.
     */
    override val videoMaxSize: Long = 100L

    override val videoMaxSizeForByte: Long get() = videoMaxSize * 1024 * 1024

    /**
     * A cold flow that maps each source value to a Boolean. Every collect subscribes to the source
     * anew, and one Boolean is emitted per source value, with no removal of repeats.
     */
    private class IrregularityFlow(
        private val source: Flow<ConfigurationResDto?>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(
                IrregularityCollector(collector)
            )
        }

        private class IrregularityCollector(
            private val delegate: FlowCollector<Boolean>
        ) : FlowCollector<ConfigurationResDto?> {
            /**
             * Null or unparsable values become false, so collectors always receive a Boolean.
             */
            override suspend fun emit(value: ConfigurationResDto?) {
                // 解析 irregularity 字段
                val canIrregularity = try {
                    value?.irregularity?.toBoolean() ?: false
                } catch (e: Exception) {
                    false // 解析失败默认 false
                }
                delegate.emit(canIrregularity)
            }
        }
    }

    /**
     * Converts between the stored JSON string and SettingResDto. forward runs on the read path,
     * and reverse runs on every write.
     */
    private class SettingSerializer : TwoWayConverter<SettingResDto, String> {
        override fun forward(value: String): SettingResDto = Gson().fromJson(value, SettingResDto::class.java)

        override fun reverse(value: SettingResDto): String = Gson().toJson(value)
    }

    /**
     * 专门处理ConfigurationResDto序列化的序列化器
     */
    private class ConfigurationSerializer : TwoWayConverter<ConfigurationResDto, String> {
        override fun forward(value: String): ConfigurationResDto = Gson().fromJson(value, ConfigurationResDto::class.java)

        override fun reverse(value: ConfigurationResDto): String = Gson().toJson(value)
    }

    /**
     * 用于 appSetting 的SharedPreferences持久化
     */
    private class AppSettingPersistence<T: Any>(
        private val key: String,
        private val state: a0_2<T?>,
        private val serializer: TwoWayConverter<T, String>
    ) {
        /**
         * Reads once, seeds the state, then keeps collecting. Each value the state delivers is
         * serialized and written under the same key, so preferences track the latest value.
         */
        suspend fun execute() {
            // 存储类型固定为 String
            val storedType: KClass<*> = String::class

            // 从SharedPreferences读取初始值
            val prefsValue: Any? = when (storedType) {
                Boolean::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                    .getBool(key = key)
                String::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                    .getString(key = key)
                Int::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                    .getInt(key = key)
                Long::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                    .getLong(key = key)
                else -> n_2.f()
            }

            // A missing key gives null and leaves the state empty. If the stored text is not valid
            // JSON, Gson throws here, and execute ends before seeding or saving anything.
            val initialValue: T? = prefsValue.let { rawValue ->
                (rawValue as String?)?.let { serializer.forward(it) }
            }

            // Seeds the holder so the last saved setting is visible after a restart, before any
            // refresh.
            state.emit(initialValue)

            // 监听变化并写入SharedPreferences
            state.collect { newValue ->
                val prefsValue = newValue?.let { serializer.reverse(it) }
                // A null value is passed to putString as null, and a non-null value is written as
                // its JSON text.
                when(storedType) {
                    Boolean::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                        .putBool(key = key, value = prefsValue as Boolean?)
                    String::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                        .putString(key = key, value = prefsValue as String?)
                    Int::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                        .putInt(key = key, value = prefsValue as Int?)
                    Long::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                        .putLong(key = key, value = prefsValue as Long?)
                    else -> n_2.f()
                }
            }
        }
    }

    /**
     * 用于 appConfiguration 的SharedPreferences持久化
     */
    private class AppConfigurationPersistence<T: Any>(
        private val key: String,
        private val state: a0_2<T?>,
        private val serializer: TwoWayConverter<T, String>
    ) {
        /**
         * Same read, seed and write-back sequence as AppSettingPersistence, used for the
         * configuration under "appConfiguration".
         */
        suspend fun execute() {
            // 存储类型固定为 String
            val storedType: KClass<*> = String::class

            // 从SharedPreferences读取初始值
            val prefsValue: Any? = when (storedType) {
                Boolean::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                    .getBool(key = key)
                String::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                    .getString(key = key)
                Int::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                    .getInt(key = key)
                Long::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                    .getLong(key = key)
                else -> n_2.f()
            }

            // A missing key yields null. Invalid JSON makes forward throw, which stops this
            // coroutine.
            val initialValue: T? = prefsValue.let { rawValue ->
                (rawValue as String?)?.let { serializer.forward(it) }
            }

            // Restores the saved configuration, so canIrregularity reflects it before
            // refreshConfigurationIgnoreError succeeds.
            state.emit(initialValue)

            // 监听变化并写入SharedPreferences
            state.collect { newValue ->
                val prefsValue = newValue?.let { serializer.reverse(it) }
                // Each configuration emitted, including one fetched by
                // refreshConfigurationIgnoreError, is written back here as JSON through putString.
                when(storedType) {
                    Boolean::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                        .putBool(key = key, value = prefsValue as Boolean?)
                    String::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                        .putString(key = key, value = prefsValue as String?)
                    Int::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                        .putInt(key = key, value = prefsValue as Int?)
                    Long::class -> ServiceManager.requiredGet(SharedPrefs::class.java)
                        .putLong(key = key, value = prefsValue as Long?)
                    else -> n_2.f()
                }
            }
        }
    }

}
