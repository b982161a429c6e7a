package app.service2

import com.hh.emo.lib.res.main.SettingResDto
import jq.k1_2
import kotlinx.coroutines.flow.Flow

/**
 * Supplies app settings, such as the irregularity permission and the video size and duration
 * limits, and lets callers trigger refreshes. The latest setting response is observed as a Flow
 * that may carry null.
 */
interface SettingsProvider {

    /**
     * 是否允许不规范行为
     */
    val canIrregularity: Boolean

    /**
     * 是否允许不规范行为
     */
    val canIrregularityObservableDto: Flow<Boolean>

    /**
     * 视频的限制大小
     */
    val videoMaxSize: Long

    /**
     * 视频的限制大小(字节)
     */
    val videoMaxSizeForByte: Long

    /**
     * 视频的限制时长
     */
    val videoMaxDuration: Long

    /**
     * 刷新设置信息
     */
    fun refreshSettingInfoIgnoreError()

    /**
     * 刷新 App 的配置
     */
    fun refreshConfigurationIgnoreError(): k1_2


    val appSettingObservableDto: Flow<SettingResDto?>

}
