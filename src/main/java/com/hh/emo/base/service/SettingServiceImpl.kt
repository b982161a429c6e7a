/*
 * Holds app settings behind the AppDisableConfig service: a server-driven disable flag, a derived
 * real-disable state, and two video call alert switches. The disable flag is refreshed from AppApi
 * or reset to false, and combining it with EnabledFlag gives the value that isAppDisableNow reads.
 * Each alert switch loads its stored boolean from SharedPrefs in a GlobalScope coroutine, emits
 * it, and then writes later values back under the same key.
 */
package com.hh.emo.base.service

import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.f0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.r_2

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import app.service.SharedPrefs

import app.service2.AppApi
import app.service2.AppDisableConfig
import app.service2.AppEnvConfig

import app.util2.EnabledFlag

@ServiceAnno(AppDisableConfig::class)
class SettingServiceImpl : AppDisableConfig {

    /**
     * 服务器给出的 配置是否禁平台
     */
    val isAppDisableObservableDto: a0_2<Boolean> = h0_2.a(
        false,
        false,
    )

    /**
     * True only when the server flag is true and the enabled flag is false; for example, server
     * true with enabled true yields false.
     */
    val isRealAppDisableObservableDto: f0_2<Boolean> =
        h0_2.s(
            combine(
                isAppDisableObservableDto,
                EnabledFlag.enabledStateAlias
            ) { act1: Boolean, act2: Boolean ->
                !act2 && act1
            },
            false,
            GlobalScope,
        )

    /**
     *  视频通话是否需要响铃
     */
    override val isRingForVideoCallObservableDto: a0_2<Boolean> =
        h0_2.b<Boolean>().also { flow ->
            val defVal = isRingDefault()
            // 先读取持久化的值, 之后每次变化都写回
            GlobalScope.launch {
                // A missing stored value falls back to isRingDefault, which is resolved once when
                // the property is built.
                val value = ServiceManager.requiredGet(SharedPrefs::class.java).getBool(
                    key = "isRingForVideoCall",
                ) ?: defVal
                flow.emit(value)
                // Each value collected from here on is stored under the same key that was read
                // above.
                flow.onEach {
                    ServiceManager.requiredGet(SharedPrefs::class.java).putBool(
                        key = "isRingForVideoCall",
                        value = it,
                    )
                }.collect()
            }
        }

    /**
     *  视频通话是否需要震动
     */
    override val isVibrateForVideoCallObservableDto: a0_2<Boolean> =
        h0_2.b<Boolean>().also { flow ->
            // 默认值是 true
            GlobalScope.launch {
                // Unlike ring, vibrate falls back to true when nothing is stored.
                val value = ServiceManager.requiredGet(SharedPrefs::class.java).getBool(
                    key = "isVibrateForVideoCall",
                ) ?: true
                flow.emit(value)
                flow.onEach {
                    ServiceManager.requiredGet(SharedPrefs::class.java).putBool(
                        key = "isVibrateForVideoCall",
                        value = it,
                    )
                }.collect()
            }
        }

    /**
     * 视频响铃默认值,华为平台不响铃
     */
    fun isRingDefault(): Boolean =
        ServiceManager.requiredGet(AppEnvConfig::class.java).channel != "huawei"

    override fun refreshAppDisableConfig() {
        GlobalScope.launch(context = r_2()) {
            // Any exception from the request is treated as not disabled, so a failed call clears
            // an earlier disable.
            val disable: Boolean = try {
                ServiceManager.requiredGet(AppApi::class.java).appDisable()
            } catch (e: Exception) {
                false
            }
            isAppDisableObservableDto.emit(disable)
        }
    }

    override fun resetAppDisableConfig() {
        GlobalScope.launch(context = r_2()) {
            // Clearing the server flag also makes the combined real state false, whatever
            // EnabledFlag holds.
            isAppDisableObservableDto.emit(false)
        }
    }

    /**
     * 注意这个值是服务器给的禁平台配置与 EnabledFlag 状态组合之后的真实禁平台状态
     */
    override val isAppDisableNow: Boolean get() = isRealAppDisableObservableDto.value

}
