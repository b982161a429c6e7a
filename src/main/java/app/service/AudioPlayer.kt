/*
 * Declares a player that starts, stops or toggles playback by path or File, with looping chosen
 * per call. It also exposes playing state, position and current resource as g_2 properties.
 */
package app.service

import java.io.File
import mq.g_2

/**
 * 播放
 */
interface AudioPlayer {
    /**
     * 开始播放
     */
    fun startPlay(path: String, isLoop: Boolean)
    fun startPlay(file: File, isLoop: Boolean)

    /**
     * 停止播放
     */
    fun stop(resource: Any? = null)
    /**
     * 开始或者停止播放
     */
    fun startPlayOrStop(file: File)
    fun startPlayOrStop(path: String)

    /**
     * 播放状态
     */
    val isPlayingObservableDTO: g_2<Boolean>

    /**
     * 当前播放进度
     */
    val currentPositionObservableDTO: g_2<Int>

    /**
     * 获取当前播放的资源
     */
    val currentPlayResourceObservableDTO: g_2<Any?>
}
