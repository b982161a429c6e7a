/*
 * Collects general helpers: factories that build StateHolder instances on a replay-1
 * MutableSharedFlow and fill them from another flow via collectToStateFlow, a blocking file
 * download that reports its result through a Handler message, Compose and view helpers, DTO
 * mappers, and small numeric utilities.
 */
package com.xiaojinzi.support.ktx

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.hh.emo.lib.res.main.HomeItemDto
import com.hh.emo.lib.res.main.HomeItemRes
import com.hh.emo.lib.res.user.CyraTraListItemRes
import com.hh.emo.lib.res.user.CyraTraListItemResDto
import com.hh.emo.lib.res.user.UserInfoVipResDto
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import e0.o3_2
import e0.p3_2
import e0.q_2
import e0.r_2
import e0.y6_2
import e0.z6_2
import gm.b_2
import gm.c_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Must be assigned before first read, otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
lateinit var appContext: Context

fun <T> createStateFlow(
    initValue: T,
    distinctUntilChanged: Boolean
): StateHolder<T> {
    // replay = 1 keeps the latest value for new collectors; the extra slot lets tryEmit succeed
    // without a collector.
    val sharedFlow = MutableSharedFlow<T>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    // On a fresh flow with free buffer space this succeeds, so the throw only guards against an
    // unexpected configuration.
    if (!sharedFlow.tryEmit(initValue)) {
        throw IllegalStateException("MutableSharedStateFlow Fail to emit initValue")
    }
    return StateHolderImpl(sharedFlow, distinctUntilChanged)
}

/**
 * No initial value is emitted, so the replay cache starts empty.
 */
fun <T> createStateFlow(): StateHolder<T> {
    val sharedFlow = MutableSharedFlow<T>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    return StateHolderImpl(sharedFlow, false)
}

/**
 * Blocks the calling thread: the whole response is read into memory before the file is written,
 * and httpRequestState.a ends as 0 on success or 1 on any exception.
 */
fun downloadFile(params: b_2) {
    val httpRequestState = c_2(params)
    // 下载的地址
    var url: URL? = null
    // 下载连接
    var urlConnection: URLConnection? = null
    // 输入流
    var inputStream: InputStream? = null
    // 输出流
    var fileOutputStream: FileOutputStream? = null
    // 输出的文件流
    var file: File? = null
    // 创建字节流
    var bs: ByteArray? = null
    var length = 0
    try {
        // 创建链接
        url = URL(params.a)
        urlConnection = url.openConnection()
        if (urlConnection !is HttpURLConnection) {
            // A non-HTTP URL returns here without posting any message to the handler.
            return
        }
        // Connect timeout in milliseconds; reading the body has no timeout set here.
        urlConnection.connectTimeout = 3000
        urlConnection.setRequestProperty(getString(0), getString(1))
        inputStream = urlConnection.inputStream
        bs = ByteArray(1024)
        val baos = ByteArrayOutputStream()
        // Reads 1024-byte chunks until read returns -1, writing only the bytes actually read each
        // time.
        while (-1 != inputStream.read(bs!!).also { length = it }) {
            baos.write(bs, 0, length)
        }
        baos.close()
        val fileByte: ByteArray = baos.toByteArray()
        val directory: File = File(params.c)
        if (!directory.exists()) {
            // mkdir creates only the last path segment, so a missing parent directory makes the
            // later FileOutputStream fail into the catch branch.
            directory.mkdir()
        }
        // 创建文件
        file = File(directory.toString() + File.separator + params.d)
        fileOutputStream = FileOutputStream(file)
        fileOutputStream.write(fileByte)
        fileOutputStream.close()
        inputStream.close()
        httpRequestState.a = 0
        val tag = getString(2)
        val message = "" + params.a + ""
        if (androidx.activity.a_2.g) {
            Log.v(tag, message)
        }
    } catch (e: Exception) {
        httpRequestState.a = 1
        val tag = getString(2)
        val message = "" + params.a + "  fail"
        if (androidx.activity.a_2.g) {
            Log.v(tag, message)
        }
    }
    // The result is posted after both the success and failure paths; with a null handler it is
    // dropped.
    val handler: Handler? = com.tencent.qmsp.sdk.c.f_2.g().f.c
    if (handler != null) {
        handler.obtainMessage(
            1052688,
            httpRequestState
        ).sendToTarget()
    }
}

var encodedStrings: Array<ByteArray> = arrayOf()

val drawableStateAttrs: IntArray = intArrayOf(
    android.R.attr.dither,
    android.R.attr.visible,
    android.R.attr.variablePadding,
    android.R.attr.constantSize,
    android.R.attr.enterFadeDuration,
    android.R.attr.exitFadeDuration
)
val idAttrs: IntArray = intArrayOf(
    android.R.attr.id,
    android.R.attr.drawable
)
val dragAttrs: IntArray = intArrayOf(
    android.R.attr.drawable,
    android.R.attr.toId,
    android.R.attr.fromId,
    android.R.attr.reversible
)
val emptyInts: IntArray = IntArray(0)
val emptyObjects: Array<Any?> = arrayOf()

/**
 * param must be a valid index into encodedStrings, otherwise ArrayIndexOutOfBoundsException is
 * thrown.
 */
fun getString(param: Int): String {
    return lm.c_2.a(encodedStrings[param])
}

/**
 * Any value other than 1 yields zc.h_2, so 0 and 5 give the same type.
 */
fun createDrawableByType(i: Int): c0.c1_2 = when (i) {
    0 -> zc.h_2()
    1 -> zc.d_2()
    else -> zc.h_2()
}

/**
 * 读取当前组合中 [r_2.a_5] 提供的值。
 */
val currentUi: q_2
    @Composable
    get() = r_2.a_5.current

/**
 * 读取当前组合中 [p3_2.a_5] 提供的值。
 */
val spec: o3_2
    @Composable
    get() = p3_2.a_5.current

/**
 * 读取当前组合中 [z6_2.a_5] 提供的值。
 */
val current: y6_2
    @Composable
    get() = z6_2.a_5.current

/**
 * Returns at once with initValue already present; values from the receiver flow arrive later from
 * a coroutine launched in scope.
 */
fun <T> Flow<T>.createSharedStateFlow(
    initValue: T,
    scope: CoroutineScope,
    useFirst: Boolean,
    onlyIfUnset: Boolean,
    distinctUntilChanged: Boolean
): StateHolder<T> {
    val stateFlow = createStateFlow(initValue, distinctUntilChanged)
    scope.launch {
        collectToStateFlow(useFirst, this@createSharedStateFlow, onlyIfUnset, stateFlow)
    }
    return stateFlow
}

fun <T> Flow<T>.createSharedFlow(
    scope: CoroutineScope,
    useFirst: Boolean,
    onlyIfUnset: Boolean,
    distinctUntilChanged: Boolean
): StateHolder<T> {
    // Same buffer setup as createStateFlow() without emitting an initial value, so the holder
    // stays unset until the first collected value.
    val sharedFlow = MutableSharedFlow<T>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val stateFlow: StateHolder<T> = StateHolderImpl(sharedFlow, distinctUntilChanged)
    scope.launch {
        collectToStateFlow(useFirst, this@createSharedFlow, onlyIfUnset, stateFlow)
    }
    return stateFlow
}

/**
 * 正在插入或记住的值与 [value] 不同时，更新记住的值并用它执行 [block]。
 */
fun <V> rememberKeyed(composer: Composer, value: V, block: Any?.(V) -> Unit) {
    // While inserting, the block always runs; later it runs only when value differs from the
    // remembered one by equals, and composer.apply defers it to when changes are applied to the
    // current node.
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}

fun View.setRadius(radius: Float) {
    (background as? zc.f_2)?.n(radius)
}

fun View.applyElevation() {
    // 背景是 zc.f_2 时才处理
    (background as? zc.f_2)?.let {
        applyElevationTo(it)
    }
}

fun View.applyElevationTo(shapeDrawable: zc.f_2) {
    // 为空则直接返回
    val elevationOverlayProvider: pc.a_2 = shapeDrawable.b.b ?: run {
        return
    }
    // Elevation is recomputed from this view only when that flag on the provider is true.
    if (elevationOverlayProvider.a) {
        val elevation = sc.p_2.b(this)
        val state = shapeDrawable.b
        // 只在值变化时更新并刷新
        if (state.m != elevation) {
            state.m = elevation
            shapeDrawable.w()
        }
    }
}

fun <T> Flow<T>.collectAsState(
    initValue: T,
    scope: CoroutineScope
): SharedStateFlow<T> {
    // All three flags false: every value from the flow is copied, overwriting initValue.
    return createSharedStateFlow(initValue, scope, false, false, false)
}

fun <T> Flow<T>.collectAsStateWithFlag(
    scope: CoroutineScope,
    useFirst: Boolean = false
): SharedStateFlow<T> {
    // No initial value; with useFirst only the first emitted value is kept and the collecting
    // scope is then cancelled.
    return createSharedFlow(scope, useFirst, false, false)
}

fun <T> Flow<T>.collectAsMutableState(
    initValue: T,
    scope: CoroutineScope
): StateHolder<T> {
    return createSharedStateFlow(initValue, scope, false, false, false)
}

/**
 * birthday is multiplied by 1000 when present; a null birthday stays null.
 */
fun CyraTraListItemRes.toCyraTraDto(): CyraTraListItemResDto {
    return CyraTraListItemResDto(
        id = this.id,
        userId = this.user.userId,
        nickname = this.user.nickname,
        photo = this.user.avatar,
        birthAt = this.user.birthday?.let { it * 1000 },
        location = this.user.location,
    )
}

fun HomeItemRes.toHomeItemDto(): HomeItemDto {
    return HomeItemDto(
        id = this.uuid,
        nickname = this.nickname,
        photo = this.photo,
        online = this.state,
        price = this.video_price,
        location = this.location,

        isVip = this.is_vip,
        vip = this.vip?.let {
            // A null vip on the source gives a null vip on the DTO.
            UserInfoVipResDto(
                state = it.state,
                expiredAt = it.expired_at
            )
        },
    )
}

fun BeautyAdjustDto.toBeautyActionItem(selected: Boolean): VideoCallBeautyActionItemVO {
    // When selected, iconSelected is used if non-null, otherwise icon.
    val currentIcon = if (selected) iconSelected ?: icon else icon
    return VideoCallBeautyActionItemVO(
        id = key,
        title = name,
        selected = selected,
        icon = currentIcon,
        range = valueRange,
        value = value,
    )
}

/**
 * 在数组前 [size] 个有序元素中二分查找 [value]，找不到时返回 -(插入点) - 1。
 */
fun IntArray.binarySearchWithSize(size: Int, value: Int): Int {
    // Only indices below size are searched, so size must not exceed the array length and that
    // prefix must be sorted ascending.
    var high = size - 1
    var low = 0
    while (low <= high) {
        // Unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = this[mid]
        if (midValue < value) {
            low = mid + 1
        } else if (midValue <= value) {
            return mid
        } else {
            high = mid - 1
        }
    }
    // inv() gives -(low) - 1: in [1, 3, 5] with size 3, searching 4 ends with low = 2 and returns
    // -3.
    return low.inv()
}

/**
 * 两点之间的距离。
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
}

/**
 * 按 [fraction] 在 [start] 与 [stop] 之间线性插值。
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // For start 0, stop 10 and fraction 0.25 this gives 2.5; fractions outside 0..1 extrapolate.
    return fraction * stop + (1.0f - fraction) * start
}

fun StateHolder<Boolean>.toggle() {
    // Reads then writes the holder, so two concurrent toggles can both read the same value.
    this.value = !this.value
}
