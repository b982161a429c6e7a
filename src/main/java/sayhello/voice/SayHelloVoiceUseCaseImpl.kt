/*
 * Drives the greeting-voice screen. It records microphone audio into a cache .3gp file, plays
 * either that local take or a server voice, converts finished takes to mp3 for upload, and reloads
 * the server list. Each user action launches a coroutine on job that reads the current
 * SayHelloPage from uiState and moves to the next page, so the page value decides what every click
 * does. A take runs from startRecord, which sets recordState and recordStartTime, to stopRecord,
 * called by toggleRecord or the 30 s watcher. outputFile holds the latest take until it is saved,
 * retried or replaced. The list reloads on a refresh event, after a save and after a delete.
 */
package sayhello.voice

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.platform.spi.CommandService
import app.platform.spi.ThirdPartyInitService
import app.service.AudioPlayer
import app.service2.PermissionNavigator
import app.service2.AppApi
import app.util2.formatDuration
import app.util2.formatPosition
import com.hh.emo.R
import com.hh.emo.lib.res.user.SayHelloVoiceArgumentDto
import com.hh.emo.lib.res.user.SayHelloVoiceDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.f_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import com.xiaojinzi.support.ktx.t_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ticker.timer

/**
 * UI controller calls not overridden here are forwarded to commonUseCase through delegation, and
 * this class also calls commonUseCase directly for loading and toasts. listType chooses which
 * server list loadVoiceInitData fetches.
 */
class SayHelloVoiceUseCaseImpl(
    private val listType: String?,
    private val commonUseCase: UiController
) : BaseUseCase(), SayHelloVoiceUseCase, UiController by commonUseCase {

    /**
     * 输出文件
     */
    internal var outputFile: File? = null

    /**
     * 录音对象
     */
    internal val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // From Android S the recorder constructor takes a Context; older versions only offer the
        // no-argument form.
        MediaRecorder(n_2.c())
    } else {
        MediaRecorder()
    }

    // 提示文本
    private val tipContent = h0_2.a(
        SayHelloVoiceUseCase
            .Constants
            .descriptionIds
            .random(),
        false,
    )

    // 录音列表
    private val voiceList = h0_2.a<List<SayHelloVoiceDto>?>(null, false)

    // 当前的页面状态
    private val uiState = h0_2.a(SayHelloPage.LIST, false)

    // 当前编辑的语音
    private val playingVoice = h0_2.a<SayHelloVoiceDto?>(null, false)

    // 录音的状态
    internal val recordState = h0_2.a(RecordStatus.STOP, false)

    // 录音的开始时间
    internal val recordStartTime = h0_2.a<Long?>(null, false)

    // 录制时长格式化
    override val recordFormatTimeObservableDTO: Flow<String?> = combine(
        recordStartTime,
        timer(500L),
    ) { startTime, _ ->
        startTime?.let { formatDuration(System.currentTimeMillis() - it) }
    }

    // 播放进度格式化
    override val currentPositionFormatTimeObservableDTO: Flow<String> = ServiceManager
        .requiredGet(AudioPlayer::class.java)
        .currentPositionObservableDTO
        .map { formatPosition(it) }
        .flowOn(Dispatchers.IO)

    /**
     * Exposes the page state read-only; every page change in this class is written through
     * uiState.value.
     */
    override val uiStateObservableDTO: Flow<SayHelloPage>
        get() = uiState

    override val tipContentObservableDTO: Flow<Int>
        get() = tipContent

    override val voiceListObservableDTO: Flow<List<SayHelloVoiceDto>?>
        get() = voiceList

    /**
     * The second stream recomputes elapsed time whenever either input emits. Once the elapsed time
     * reaches 30000 ms it calls toggleRecord, which stops a recording page and, since 30000 ≥
     * 5000, moves it to the completed page. stopRecord then clears recordStartTime, so the value
     * becomes null and is filtered out, and no second toggle fires.
     */
    init {
        // 收到刷新事件时重新加载语音列表
        s_2.b
            .filter { it == "EmoSayHelloRefreshEvent" }
            .onEach {
                // A failed reload leaves voiceList unchanged; catching it here keeps the exception
                // from escaping onEach and ending the event collection.
                try {
                    loadVoiceInitData()
                } catch (e: Exception) {
                    // 忽略加载失败
                }
            }
            .launchIn(job)
        // 录制满 30s 自动结束录音
        combine(timer(100L), recordStartTime) { _, startTime ->
            startTime?.let { System.currentTimeMillis() - it }
        }
            .filter { it != null && it >= 30000L }
            .onEach { toggleRecord() }
            .launchIn(job)
    }

    /**
     * 根据当前的页面状态开始或者结束录音
     */
    private suspend fun toggleRecord() {
        // Any exception, such as a failed prepare or start, is swallowed before uiState is
        // assigned, so the page stays where it was.
        try {
            // Prepare pages start a take, recording pages stop it, and every other page ignores
            // the click.
            when (uiState.first()) {
                SayHelloPage.CREATE_PREPARE -> {
                    startRecord()
                    uiState.value = SayHelloPage.CREATE_RECORDING
                }

                SayHelloPage.CREATE_RECORDING -> {
                    // A null start time counts as zero elapsed. Example: a take started 4200 ms
                    // ago gives 4200 < 5000, so it is stopped and the page returns to
                    // CREATE_PREPARE. A take of 6000 ms reaches CREATE_RECORD_COMPLETED. Both
                    // branches stop the recorder first.
                    val currentTime = System.currentTimeMillis()
                    val startTime = recordStartTime.first()
                    // 录音不足 5s 则回到准备录制的状态
                    if (currentTime - (startTime ?: currentTime) >= 5000L) {
                        stopRecord()
                        uiState.value = SayHelloPage.CREATE_RECORD_COMPLETED
                    } else {
                        stopRecord()
                        uiState.value = SayHelloPage.CREATE_PREPARE
                    }
                }

                SayHelloPage.EDIT_RETRY_RECORD -> {
                    startRecord()
                    uiState.value = SayHelloPage.EDIT_RETRY_RECORDING
                }

                SayHelloPage.EDIT_RETRY_RECORDING -> {
                    // Uses the same 5000 ms threshold as the create flow, but a short retry also
                    // deletes its file and returns to EDIT_PREPARE, where playingVoice still holds
                    // the server voice.
                    val currentTime = System.currentTimeMillis()
                    val startTime = recordStartTime.first()
                    // 录音不足 5s 则删除录音，回到编辑状态
                    if (currentTime - (startTime ?: currentTime) >= 5000L) {
                        stopRecord()
                        uiState.value = SayHelloPage.EDIT_RETRY_RECORD_COMPLETED
                    } else {
                        stopRecord()
                        outputFile?.delete()
                        uiState.value = SayHelloPage.EDIT_PREPARE
                    }
                }

                else -> Unit
            }
        } catch (e: Exception) {
            // 忽略录音过程中的异常
        }
    }

    /**
     * 停止录音
     */
    private suspend fun stopRecord() {
        // Recorder calls and the state resets run on Dispatchers.IO.
        withContext(r_2() + Dispatchers.IO) {
            try {
                mediaRecorder.stop()
            } catch (e: RuntimeException) {
                // 没有录到有效数据时 stop 会抛出异常，重置录音对象
                mediaRecorder.reset()
            }
            // Clearing the start time makes the elapsed-time text emit null and stops the 30 s
            // watcher from firing.
            recordStartTime.value = null
            recordState.value = RecordStatus.STOP
        }
    }

    private suspend fun startRecord() {
        withContext(r_2() + Dispatchers.IO) {
            // A name from the current millisecond gives each take its own file in the cache
            // directory. The file is stored in outputFile before recording, so playback, upload
            // and delete later act on the same file.
            val outputFile = File(
                n_2.c().cacheDir,
                "${System.currentTimeMillis()}.3gp"
            )
            this@SayHelloVoiceUseCaseImpl.outputFile = outputFile
            // reset returns the recorder to its initial state after any earlier take, as the
            // MediaRecorder state machine requires before setAudioSource. Source, format, encoder
            // and output file must be set in this order, and prepare must come before start.
            mediaRecorder.reset()
            // 设置音频源为麦克风
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            // 设置输出格式为3gp
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            // 设置音频编码器
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            // 设置输出文件路径
            mediaRecorder.setOutputFile(outputFile.path)
            mediaRecorder.prepare()
            mediaRecorder.start()
            // The start time and RECORDING state are set only after start succeeds, so a failed
            // start leaves both timers idle.
            recordStartTime.value = System.currentTimeMillis()
            recordState.value = RecordStatus.RECORDING
        }
    }

    /**
     * 录音按钮的点击事件
     */
    override fun onRecordClick() {
        // The transition logic lives in toggleRecord, so the button and the 30 s auto stop follow
        // the same path.
        job.launch(r_2()) {
            toggleRecord()
        }
    }

    /**
     * 关闭语音的弹窗
     */
    override fun onCloseVoiceDialog() {
        job.launch(r_2()) {
            // Only a live take needs stopping; any recorded file is kept, and the page returns to
            // LIST either way.
            if (recordState.value == RecordStatus.RECORDING) {
                stopRecord()
            }
            uiState.value = SayHelloPage.LIST
        }
    }

    /**
     * 语音聆听的点击事件
     */
    override fun onListenClick() {
        job.launch(r_2()) {
            // In the completed pages the local take is played; in EDIT_PREPARE the url of
            // playingVoice is used. With nothing to play, stop(null) ends any current playback.
            // Other pages ignore the click.
            when (uiState.first()) {
                // 如果是录制完成的状态，则播放本地的录音文件
                SayHelloPage.CREATE_RECORD_COMPLETED,
                SayHelloPage.EDIT_RETRY_RECORD_COMPLETED -> {
                    val outputFile = outputFile
                    if (outputFile == null) {
                        ServiceManager.requiredGet(AudioPlayer::class.java).stop(null)
                    } else {
                        ServiceManager.requiredGet(AudioPlayer::class.java).startPlayOrStop(
                            outputFile
                        )
                    }
                }

                // 如果是编辑状态，则从服务端拿到已经录制好的录音播放
                SayHelloPage.EDIT_PREPARE -> {
                    val currentEditSayHelloVoice = playingVoice.first()
                    if (currentEditSayHelloVoice == null) {
                        // 停止当前的播放
                        ServiceManager.requiredGet(AudioPlayer::class.java).stop(null)
                    } else {
                        // 聆听当前的录音
                        ServiceManager.requiredGet(AudioPlayer::class.java).startPlayOrStop(
                            currentEditSayHelloVoice.url
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * 删除录音
     */
    override fun deleteCurrentRecord() {
        // setLoading(false) sits in invokeOnCompletion, so the loading state clears whether the
        // inner block finishes, throws or is cancelled.
        job.launch(r_2()) {
            job.launch(r_2()) {
                commonUseCase.setLoading(true)
                j0_2.b {
                    val currentEditVoice = playingVoice.first()
                    // Without a selected voice no request is sent, yet the selection is still
                    // cleared, the page returns to LIST and the list reloads.
                    if (currentEditVoice == null) {
                        null
                    } else {
                        // 编辑状态，请求服务端，删除当前的语音
                        ServiceManager.requiredGet(AppApi::class.java).deleteHello(currentEditVoice.id)
                        Unit
                    }
                }
                playingVoice.value = null
                uiState.value = SayHelloPage.LIST
                loadVoiceInitData()
            }.invokeOnCompletion {
                commonUseCase.setLoading(false)
            }
        }
    }

    /**
     * 新增打招呼语音
     */
    override fun toAddNewVoiceMessage(context: Context) {
        job.launch(r_2()) {
            // Allows at most 5 voices. A null list counts as 0; with 5 or more the toast is shown
            // with 5 as its format argument and the page does not change.
            if ((voiceList.value?.size ?: 0) >= 5) {
                commonUseCase.showToast(n_2.c().getString(R.string.res_str_placeholder33, 5), 0)
            } else {
                // 停止播放
                ServiceManager.requiredGet(AudioPlayer::class.java).stop(null)
                // 删除资源状态
                outputFile?.delete()
                // The previous take is deleted and forgotten so the new dialog starts without a
                // file.
                outputFile = null
                // 跳转到麦克风权限
                ServiceManager.requiredGet(PermissionNavigator::class.java).microphonePermission(
                    context
                )
                // 打开弹窗，
                uiState.value = SayHelloPage.CREATE_PREPARE
            }
        }
    }

    /**
     * 重试录音点击事件
     */
    override fun onRetryRecordClick() {
        // From CREATE_RECORDING the take is stopped without the 5 s check. From
        // CREATE_RECORD_COMPLETED the file is deleted but outputFile still refers to it until the
        // next startRecord replaces it.
        job.launch(r_2()) {
            when (uiState.first()) {
                // 如果当前正在录制中，则回到开始录制状态
                SayHelloPage.CREATE_RECORDING -> {
                    stopRecord()
                    uiState.value = SayHelloPage.CREATE_PREPARE
                }
                // 如果当前已经录制完成，则删除录音后回到开始录制状态
                SayHelloPage.CREATE_RECORD_COMPLETED -> {
                    // 删除资源状态
                    outputFile?.delete()
                    uiState.value = SayHelloPage.CREATE_PREPARE
                }
                // 如果当前是编辑状态，则进入重新录制的状态
                SayHelloPage.EDIT_PREPARE -> {
                    // This only marks the page; recording starts on the next record click through
                    // toggleRecord.
                    uiState.value = SayHelloPage.EDIT_RETRY_RECORD
                }

                else -> Unit
            }
        }
    }

    /**
     * 打招呼语音编辑界面
     */
    override fun toEditVoice(context: Context, uid: String) {
        job.launch(r_2()) {
            // 停止播放
            ServiceManager.requiredGet(AudioPlayer::class.java).stop(null)
            ServiceManager.requiredGet(PermissionNavigator::class.java).microphonePermission(
                context
            )
            // Finds the voice by id in the current list. A null list leaves playingVoice null, so
            // listening then stops playback and deleting skips the server call.
            playingVoice.value =
                voiceList.first()?.first { it.id == uid }
            uiState.value = SayHelloPage.EDIT_PREPARE
        }
    }

    /**
     * 随机一句话提示
     */
    override fun randomTipContent() {
        // Picks a random id from descriptionIds; the same id can come up again, so the shown text
        // may not change.
        job.launch(r_2()) {
            tipContent.emit(
                SayHelloVoiceUseCase.Constants.descriptionIds.random()
            )
        }
    }

    /**
     * 加载打招呼语音列表
     */
    override suspend fun loadVoiceInitData() {
        // A null listType requests the list with "all".
        voiceList.emit(
            ServiceManager.requiredGet(AppApi::class.java).getVoiceHelloList(listType ?: "all")
        )
    }

    /**
     * Releases the parent's resources, then the delegated controller, then the recorder; the
     * recorder cannot be used after its release.
     */
    override fun release() {
        super.release()
        commonUseCase.release()
        mediaRecorder.release()
    }

    /**
     * 保存录音的点击事件
     */
    override fun onSaveClick() {
        job.launch(r_2()) {
            // The list reload after the when runs for every page, unless a branch returned early
            // or threw.
            when (uiState.first()) {
                // 新录制的语音，转换为 mp3 后上传并新增
                SayHelloPage.CREATE_RECORD_COMPLETED -> {
                    try {
                        // Without the upload service the coroutine returns at once: page, file and
                        // list stay as they are, and only the finally block runs.
                        val fileUploadSpi =
                            ServiceManager.get(ThirdPartyInitService::class.java) ?: return@launch
                        outputFile?.let { file ->
                            t_2.b(file) { recordFile ->
                                val mp3File = File(recordFile.parentFile, n_2.d() + ".mp3")
                                val commandService = ServiceManager.get(CommandService::class.java)!!
                                // The take is converted by running ffmpeg from the .3gp path to an
                                // mp3 in the same directory. Success is judged only by whether the
                                // mp3 file exists afterwards.
                                commandService.executeCommand("ffmpeg -i $recordFile ${mp3File.path}")
                                // If no mp3 was produced nothing is uploaded, yet outputFile is
                                // still cleared and the page still returns to LIST below.
                                if (mp3File.exists()) {
                                    ServiceManager.requiredGet(AudioPlayer::class.java).stop(null)
                                    commonUseCase.setLoading(true)
                                    t_2.b(mp3File) {
                                        j0_2.b {
                                            val appApi = ServiceManager.requiredGet(AppApi::class.java)
                                            val url = fileUploadSpi.simpleUpload(mp3File)
                                            val duration = f_2.a(mp3File.path)
                                            // Duration is sent in whole seconds by integer
                                            // division: 12345 becomes 12, 999 becomes 0, and a
                                            // null value falls back to 1000 and so to 1.
                                            appApi.addVoiceHello(
                                                url,
                                                SayHelloVoiceArgumentDto(((duration ?: 1000L) / 1000).toInt())
                                            )
                                        }
                                    }
                                    recordState.value = RecordStatus.STOP
                                }
                            }
                        }
                        outputFile = null
                        uiState.value = SayHelloPage.LIST
                    } finally {
                        commonUseCase.setLoading(false)
                    }
                }

                // With no new take there is nothing to upload, so the dialog just closes to LIST.
                SayHelloPage.EDIT_PREPARE, SayHelloPage.EDIT_RETRY_RECORD -> {
                    uiState.value = SayHelloPage.LIST
                }

                // 正在录制中，提示先完成录制
                SayHelloPage.EDIT_RETRY_RECORDING -> {
                    // Saving is refused while a retry take is still recording; the page stays
                    // unchanged.
                    commonUseCase.showToastRes(R.string.res_str_tip51, 0)
                }

                // 重新录制的语音，转换为 mp3 后上传并更新当前编辑的语音
                SayHelloPage.EDIT_RETRY_RECORD_COMPLETED -> {
                    try {
                        // Here loading is switched on before the service check, and the finally
                        // block switches it off on every exit, including the early return.
                        commonUseCase.setLoading(true)
                        val fileUploadSpi =
                            ServiceManager.get(ThirdPartyInitService::class.java) ?: return@launch
                        outputFile?.let { file ->
                            t_2.b(file) { recordFile ->
                                val mp3File = File(recordFile.parentFile, n_2.d() + ".mp3")
                                val commandService = ServiceManager.get(CommandService::class.java)!!
                                commandService.executeCommand("ffmpeg -i $recordFile ${mp3File.path}")
                                if (mp3File.exists()) {
                                    t_2.b(mp3File) {
                                        // With no selected voice the upload is skipped; otherwise
                                        // the new url and duration replace those of that voice id.
                                        val currentEditVoice = playingVoice.first()
                                        if (currentEditVoice == null) {
                                            null
                                        } else {
                                            j0_2.b {
                                                val appApi = ServiceManager.requiredGet(AppApi::class.java)
                                                val id = currentEditVoice.id
                                                val url = fileUploadSpi.simpleUpload(mp3File)
                                                val duration = f_2.a(mp3File.path)
                                                appApi.updateVoiceHello(
                                                    id,
                                                    url,
                                                    SayHelloVoiceArgumentDto(((duration ?: 1000L) / 1000).toInt())
                                                )
                                            }
                                            Unit
                                        }
                                    }
                                    // The selection is cleared only when an mp3 was produced; this
                                    // branch leaves outputFile set.
                                    playingVoice.value = null
                                }
                            }
                        }
                        uiState.value = SayHelloPage.LIST
                    } finally {
                        commonUseCase.setLoading(false)
                    }
                }

                else -> Unit
            }
            // 重新拉取声音列表
            loadVoiceInitData()
        }
    }

}
