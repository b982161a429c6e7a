/*
 * Wraps a single Android MediaPlayer behind the AudioPlayer service and publishes its state
 * through StateHolder flows. startPlay resets the player, sets the source and prepares it
 * asynchronously, and the prepared listener then starts playback and marks it PLAYING. Completion
 * and error listeners clear the current resource. A 200 ms ticker polls the player to publish
 * position and progress. Toggle and stop calls compare a requested path with the current resource
 * before acting, each on its own GlobalScope coroutine.
 */
package com.xiaojinzi.module.base.service

import android.media.MediaPlayer
import app.service.AudioPlayer
import app.service.PlayState
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.ktx.DefaultLaunchContext
import com.xiaojinzi.support.ktx.FlowUtils
import com.xiaojinzi.support.ktx.Logger
import com.xiaojinzi.support.ktx.StateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.intervalFlow
import java.io.File

@ServiceAnno(AudioPlayer::class)
class AudioServiceImpl : AudioPlayer {

    /**
     * 音频服务提供
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer().apply {

        // 播放完成进行的操作
        setOnCompletionListener {
            Logger.log("setOnCompletionListener 播放完成", "AudioService")
            currentPlayResourceObservableDTO.value = null
            stateObservableDTO.value = PlayState.COMPLETED
        }
        // 播放异常时进行的操作
        setOnErrorListener { _, what, extra ->
            Logger.log("setOnErrorListener 播放失败 what:$what, extra:$extra", "AudioService")
            currentPlayResourceObservableDTO.value = null
            stateObservableDTO.value = PlayState.STOP
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        // 音频文件准备的时候
        setOnPreparedListener {
            Logger.log("setOnPreparedListener 准备完毕", "AudioService")
            // Playback can only begin here because startPlay prepares with prepareAsync rather
            // than blocking.
            start()
            stateObservableDTO.value = PlayState.PLAYING
        }

    }

    override val currentPlayResourceObservableDTO: StateHolder<Any?> =
        FlowUtils.createStateFlow(initialValue = null, distinctUntilChanged = false)

    override val currentPositionObservableDTO: StateHolder<Int> =
        FlowUtils.createStateFlow(initialValue = 0, distinctUntilChanged = true)

    val stateObservableDTO: StateHolder<PlayState> =
        FlowUtils.createStateFlow(PlayState.STOP, distinctUntilChanged = false)

    /**
     * Derived from the state holder, so it turns true only once the prepared listener sets
     * PLAYING.
     */
    override val isPlayingObservableDTO: Flow<Boolean> =
        stateObservableDTO.map { it == PlayState.PLAYING }

    val progressObservableDTO: StateHolder<Float> =
        FlowUtils.createStateFlow(initialValue = 0F, distinctUntilChanged = false)

    init {
        // 这里是更新播放的进度
        intervalFlow(200L)
            .onEach {
                // The state is read afresh on each tick, so the branch below follows the latest
                // listener or stop call.
                val currentState = stateObservableDTO.first()
                // 不是播放过程中就归零
                if (currentState == PlayState.STOP) {
                    // 播放状态为停止的时候就不更新进度了
                } else if (currentState == PlayState.PLAYING) {
                    currentPositionObservableDTO.value =
                        mediaPlayer.currentPosition
                    progressObservableDTO.value =
                        if (mediaPlayer.duration != 0) {
                            // Position and duration are in milliseconds, so 30000 of 120000 gives
                            // 0.25; the zero check keeps a not-yet-known duration from producing
                            // NaN or Infinity.
                            mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration
                        } else {
                            0F
                        }
                } else {
                    // Reached for COMPLETED and any other state besides STOP and PLAYING, so a
                    // finished track shows zero, while STOP keeps the last values.
                    currentPositionObservableDTO.value = 0
                    progressObservableDTO.value = 0F
                }
            }
            // 出错时发出一个空值，不让异常抛出
            .catch { emit(Unit) }
            .launchIn(GlobalScope)
    }

    /**
     * 进行播放状态的处理
     */
    override fun startPlay(url: String, isLooping: Boolean) {
        Logger.log("startPlay url = $url, isLooping = $isLooping", "AudioService")
        GlobalScope.launch(DefaultLaunchContext()) {
            withContext(Dispatchers.IO) {
                // Stopping first sets the state to STOP and clears the old resource before reset
                // returns the player to the idle state that setDataSource requires.
                doStop()
                mediaPlayer.reset()
                mediaPlayer.isLooping = isLooping
                mediaPlayer.setDataSource(url)
                // The resource is recorded before preparation finishes, so a toggle call made
                // while preparing already treats this url as current.
                currentPlayResourceObservableDTO.value = url
                mediaPlayer.prepareAsync()
            }
        }
    }

    override fun startPlayOrStop(url: String) {
        Logger.log("startPlayOrStop url = $url", "AudioService")
        GlobalScope.launch(DefaultLaunchContext()) {
            val currentSource = currentPlayResourceObservableDTO.first()
            // A matching source toggles playback off; otherwise a new non-looping playback starts,
            // which launches a coroutine of its own.
            if (currentSource == url) {
                stop()
            } else {
                startPlay(url = url, isLooping = false)
            }
        }
    }


    /**
     * Files are played by path, so file.path is the value that the toggle and stop calls compare
     * against.
     */
    override fun startPlay(file: File, isLooping: Boolean) {
        startPlay(
            url = file.path,
            isLooping = isLooping
        )
    }

    override fun startPlayOrStop(file: File) {
        Logger.log("startPlayOrStop file = ${file.path}", "AudioService")
        GlobalScope.launch(DefaultLaunchContext()) {
            val currentSource = currentPlayResourceObservableDTO.first()
            if (currentSource == file.path) {
                stop()
            } else {
                startPlay(file = file, isLooping = false)
            }
        }
    }

    override fun stop(resource: Any?) {
        Logger.log("stop resource = $resource", "AudioService")
        GlobalScope.launch(DefaultLaunchContext() + Dispatchers.IO) {
            val currentSource = currentPlayResourceObservableDTO.first()
            // File resources are reduced to their path so they can match what startPlay stored;
            // other values are compared as given.
            val resourcePath = if (resource == null) {
                null
            } else if (resource is String) {
                resource
            } else if (resource is File) {
                resource.path
            } else {
                resource
            }
            // For example, stop(null) always stops, while stop("a.mp3") during playback of "b.mp3"
            // does nothing.
            if (resourcePath == null) {
                doStop()
            } else if (resourcePath == currentSource) {
                doStop()
            }
        }
    }

    private suspend fun doStop() {
        Logger.log("doStop", "AudioService")
        withContext(Dispatchers.IO) {
            currentPlayResourceObservableDTO.value = null
            stateObservableDTO.value = PlayState.STOP
            mediaPlayer.stop()
        }
    }

    /**
     * Reads the state synchronously, unlike the other members, which suspend or launch coroutines.
     */
    fun isPlayingNow(): Boolean {
        return stateObservableDTO.value == PlayState.PLAYING
    }

}
