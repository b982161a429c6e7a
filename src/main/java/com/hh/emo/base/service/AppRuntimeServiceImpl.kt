/*
 * Registers startup tasks by key and priority and runs them once, in ascending priority order,
 * after every name in AppInitializer.sdkNames has been registered. The init blocks also start
 * long-lived collectors on GlobalScope when the instance is built. One sends user id changes to
 * AnalyticsService, and one passes the first settings' sensitive-word URL to WordFilter. One
 * routes OpenInstallService wake-ups to the combined login path, and one plays a sound through one
 * shared MediaPlayer for incoming messages from others. Callers add tasks with addInitTask or
 * addInitTaskIfNotExist, then call initSdk, which waits for that registration to finish.
 */
package com.hh.emo.base.service

import android.app.Application
import android.media.MediaPlayer
import app.platform.spi.AnalyticsService
import app.service.ContentSetter
import app.service.IMService
import app.service.OpenInstallService
import app.service.WordFilter
import app.service2.AppDisableConfig
import app.service2.AppEnvConfig
import app.service2.AppInitializer
import app.service2.SettingsProvider
import app.service2.UserService
import com.hh.emo.R
import com.hh.emo.lib.res.chat.EmoGiftMessageDto
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.o
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import com.xiaojinzi.support.ktx.z_2
import parser.MessageContentParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ServiceAnno(
    value = [AppInitializer::class],
    autoInit = true,
)
class AppRuntimeServiceImpl : AppInitializer {

    /**
     * Null user info is skipped, and setUserId runs only when userId differs from the last emitted
     * one, so changes to other profile fields do not resend the id.
     */
    init {
        // 监听用户信息的变化, 设置用户的 id
        ServiceManager
            .requiredGet(UserService::class.java)
            .userInfoObservableDto
            .filterNotNull()
            .distinctUntilChangedBy { it.userId }
            .onEach {
                ServiceManager.get(AnalyticsService::class.java)?.setUserId(it.userId)
            }
            .launchIn(GlobalScope)
    }

    /**
     * The sound is copied here once, because MediaPlayer.setDataSource is given a file path rather
     * than the raw resource.
     */
    private val localMusicFile =
        File(n_2.c().cacheDir, "chatNewMessage.mp3")

    private val mediaPlayer = MediaPlayer().apply {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        setOnErrorListener { _, what, extra ->
            w_2.a.a(
                "setOnErrorListener 播放失败 what:$what, extra:$extra",
                "AppRuntimeService",
            )
            true
        }
        setOnPreparedListener { mediaPlayer ->
            w_2.a.a(
                "setOnPreparedListener 准备完毕",
                "AppRuntimeService",
            )
            // Playback starts only here, after the prepareAsync call in newMessageVoice has
            // finished preparing the player.
            mediaPlayer.start()
        }
    }

    init {
        GlobalScope
            .launch(r_2()) {
                w_2.a.a(
                    "准备监听 setting 信息, 并且初始化敏感词过滤器",
                    "AppRuntimeService",
                )
                // Only the first non-null settings value is used, so a sensitive-word URL that
                // arrives or changes later does not re-initialise the filter; a null URL skips
                // initialisation.
                ServiceManager
                    .requiredGet(SettingsProvider::class.java)
                    .appSettingObservableDto
                    .filterNotNull()
                    .first()
                    .let { settingResDto ->
                        settingResDto.sensitiveWordUrl?.let { sensitiveWordUrl ->
                            w_2.a.a(
                                "获取到敏感词文件 url, 开始初始化敏感词过滤器, url: $sensitiveWordUrl",
                                "AppRuntimeService",
                            )
                            ServiceManager.get(WordFilter::class.java)?.also {
                                it.initWordFilter(sensitiveWordUrl)
                            }
                        }
                    }
            }
    }

    init {
        ServiceManager.get(OpenInstallService::class.java)?.also {
            // The channel is read through receiveAsFlow, so each wake-up value is consumed once by
            // this collector.
            it.wakeUpInfoChannelObservableDto?.also { wakeUpInfoDto ->
                wakeUpInfoDto
                    .receiveAsFlow()
                    .onEach { wakeUpInfoDto ->
                        w_2.a.a(
                            "wakeUpInfo = $wakeUpInfoDto",
                            "AppRuntimeService",
                        )
                        val isMainActivity = o.a.c("main")
                        // The login route is opened only when the check on "main" returns false.
                        if (!isMainActivity) {
                            Router
                                .with()
                                .hostAndPath("user/combineLogin")
                                .forward()
                        }
                    }
                    .launchIn(GlobalScope)
            }
        }
    }

    /**
     * Holds registered tasks by key; mutableMapOf keeps insertion order, which initSdk relies on
     * for tasks with equal priority.
     */
    private val initTaskMap = mutableMapOf<String, InitTask>()
    /**
     * Starts as a copy of sdkNames and shrinks as keys are registered. With sdkNames {"a", "b"},
     * adding "a" leaves {"b"}, and adding "b" empties the set. Keys outside sdkNames are stored
     * but do not change it.
     */
    private val taskList = AppInitializer
        .sdkNames
        .toMutableSet()
    /**
     * addInitTask sets this once taskList becomes empty, and initSdk waits on its valueStateFlow
     * before running anything.
     */
    private val isAllTaskAddedInitData = z_2.a<Unit>()

    /**
     * Placed after localMusicFile and mediaPlayer because Kotlin runs initializers in declaration
     * order, so both already exist when newMessageVoice first runs.
     */
    init {
        ServiceManager.get(IMService::class.java)?.also { imService ->
            imService
                .receiveNewMessageObservableDto
                .filter { ServiceManager.requiredGet(AppEnvConfig::class.java).canIrregularity }
                .filter { imMessageDto ->
                    // 自定义消息只有礼物消息才继续处理
                    if (imMessageDto is IMCustomMessageDto) {
                        // A custom message passes only if its content parses to a gift message;
                        // every non-custom message passes.
                        MessageContentParser.parse(imMessageDto.content) is EmoGiftMessageDto
                    } else {
                        true
                    }
                }
                .onEach { imMessageDto ->
                    if (imMessageDto.isSelf) {
                        return@onEach
                    }
                    // The flag is read again for each message, so a change takes effect on the
                    // next message without restarting the collector.
                    val isRingForVideoCall = ServiceManager
                        .requiredGet(AppDisableConfig::class.java)
                        .isRingForVideoCallObservableDto
                        .first()
                    if (isRingForVideoCall) {
                        // Any exception from copying or preparing is swallowed, so one failed
                        // sound does not end the collector.
                        try {
                            // 每次播放新消息提示音的时候, 都重置一下
                            newMessageVoice()
                        } catch (e: Exception) {
                            // 播放失败时忽略
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
                .launchIn(GlobalScope)
        }
    }

    private suspend fun newMessageVoice() {
        withContext(Dispatchers.IO) {
            // The raw resource is copied only when the cache file is absent, so later calls reuse
            // the existing file.
            if (!localMusicFile.exists()) {
                n_2.c().resources.openRawResource(R.raw.emo_res_new_message1)
                    .use { input ->
                        localMusicFile.outputStream().use { output ->
                            ContentSetter.copy(input, output)
                        }
                    }
            }
            // stop then reset returns the player to the idle state, which setDataSource requires,
            // so a sound still playing is cut off and restarted.
            mediaPlayer.stop()
            mediaPlayer.reset()
            mediaPlayer.isLooping = false
            mediaPlayer.setDataSource(localMusicFile.path)
            mediaPlayer.prepareAsync()
        }
    }

    @Synchronized
    override fun addInitTask(
        key: String,
        priority: Int,
        action: suspend (Application) -> Unit
    ): AppInitializer {
        // A duplicate key throws TaskExistException carrying the task already stored, which is
        // left unchanged.
        val addedTask = initTaskMap[key]
        if (addedTask != null) {
            throw TaskExistException(addedTask)
        }
        initTaskMap[key] = InitTask(
            key = key,
            priority = priority,
            task = action,
        )
        taskList.remove(key)
        // Once every sdk name has been registered, the ready value is set, which lets initSdk go
        // on.
        if (taskList.isEmpty()) {
            isAllTaskAddedInitData.value = Unit
        }
        return this
    }

    override suspend fun initSdk(application: Application) {
        w_2.a.a(
            "start initSdk",
            "AppRuntimeService",
            "AppTaskInit"
        )
        // Nothing runs until the ready value is present, so tasks added before then are not
        // skipped.
        isAllTaskAddedInitData.valueStateFlow.first()
        w_2.a.a(
            "所有任务已经就绪, 开始初始化",
            "AppRuntimeService",
            "AppTaskInit"
        )
        // Sorting is ascending: priorities 10, 0 and 5 run as 0, 5, 10. The sort is stable, so
        // equal priorities keep registration order.
        initTaskMap
            .values
            .sortedWith(
                comparator = Comparator { o1, o2 ->
                    return@Comparator o1.priority.compareTo(o2.priority)
                },
            )
            .forEach {
                // Tasks run one after another in this coroutine. An exception thrown by a task
                // leaves initSdk, and the remaining tasks do not run.
                it.task.invoke(application)
                w_2.a.a(
                    "成功初始化任务：${it.key}",
                    "AppRuntimeService",
                    "AppTaskInit"
                )
            }
        w_2.a.a(
            "所有任务初始化完毕",
            "AppRuntimeService",
            "AppTaskInit"
        )
    }

    override fun addInitTaskIfNotExist(
        key: String,
        priority: Int,
        action: suspend (Application) -> Unit
    ): AppInitializer {
        return try {
            addInitTask(
                key = key,
                priority = priority,
                action = action
            )
        } catch (e: TaskExistException) {
            // When the key exists, the earlier task is kept, the new action is dropped, and this
            // instance is returned for chaining.
            this
        }
    }

}
