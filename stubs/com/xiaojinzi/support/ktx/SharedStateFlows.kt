// Stand-in for the AndroidSupport library (ktx: shared state flows), written from how the app's files call it.
package com.xiaojinzi.support.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Read side of a shared state flow: a hot flow that replays its latest value to each new
 * collector, and whose latest value can be read with [value].
 */
interface f0_2<T> : SharedFlow<T> {
    /** The latest value; throws when no value was set yet (see [isInitialized]). */
    val value: T

    /** Whether a value was set. */
    val isInitialized: Boolean

    /** The values as a flow (the flow itself). */
    val valueStateFlow: Flow<T>
}

/**
 * A mutable shared state flow: [value] can be set (or [emit]ted); each new value reaches the
 * collectors, and new collectors start with the latest value. Without a first value, collectors
 * (and [first]) wait for one.
 */
interface a0_2<T> : f0_2<T>, MutableSharedFlow<T> {
    override var value: T

    /** Sets [value]. */
    fun a(value: T)

    /** Sets [value] (for callers that write the setter as a call; the marker keeps it apart from the property setter). */
    fun setValue(value: T, vararg marker: Unit)

    /** Suspends until a value is set and returns it. */
    suspend fun awaitValue(): T

    /** Emits the current value again (after it was changed in place). */
    fun e()
}

/** A mutable shared state flow (same members as [a0_2]). */
interface x_2<T> : a0_2<T>

/**
 * The shared state flow: a MutableSharedFlow with replay 1 whose oldest value is dropped when a
 * collector lags, so setting [value] never blocks. With [distinctUntilChanged], a value equal to
 * the current one is not emitted again.
 */
open class b0_2<T> internal constructor(
    private val flow: MutableSharedFlow<T>,
    private val distinctUntilChanged: Boolean,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : x_2<T>, MutableSharedFlow<T> by flow {

    /** Starts with [initValue]. */
    constructor(initValue: T, distinctUntilChanged: Boolean = false) :
        this(newReplayFlow<T>(), distinctUntilChanged, Unit) {
        flow.tryEmit(initValue)
    }

    /** Starts without a value. */
    constructor() : this(newReplayFlow<T>(), false, Unit)

    override val isInitialized: Boolean
        get() = flow.replayCache.isNotEmpty()

    override var value: T
        get() {
            val cache = flow.replayCache
            if (cache.isEmpty()) {
                throw IllegalStateException("The value is not initialized")
            }
            return cache.last()
        }
        set(newValue) {
            if (shouldSkip(newValue)) return
            flow.tryEmit(newValue)
        }

    override val valueStateFlow: Flow<T>
        get() = this

    override fun a(value: T) {
        this.value = value
    }

    override fun setValue(value: T, vararg marker: Unit) {
        this.value = value
    }

    override suspend fun awaitValue(): T = flow.first()

    override fun e() {
        if (isInitialized) flow.tryEmit(value)
    }

    override suspend fun emit(value: T) {
        if (shouldSkip(value)) return
        flow.emit(value)
    }

    override fun tryEmit(value: T): Boolean {
        if (shouldSkip(value)) return true
        return flow.tryEmit(value)
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing = flow.collect(collector)

    private fun shouldSkip(newValue: T): Boolean {
        if (!distinctUntilChanged) return false
        val cache = flow.replayCache
        return cache.isNotEmpty() && cache.last() == newValue
    }

    override fun toString(): String =
        "SharedStateFlow(${if (isInitialized) value.toString() else "<no value>"})"

    /** Fills this flow from [source] in [scope] (see the factories in [h0_2]), as the app's collectToStateFlow does. */
    internal fun fillFrom(
        source: Flow<T>,
        scope: CoroutineScope,
        useFirst: Boolean,
        onlyIfUnset: Boolean,
    ): b0_2<T> {
        scope.launch {
            collectToStateFlow(useFirst, source, onlyIfUnset, this@b0_2)
        }
        return this
    }

    internal companion object {
        fun <T> newReplayFlow(): MutableSharedFlow<T> =
            MutableSharedFlow(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
}

/** The shared state flow over a given MutableSharedFlow (used by the app's own FlowUtils.kt). */
class StateHolderImpl<T>(flow: MutableSharedFlow<T>, distinctUntilChanged: Boolean) :
    b0_2<T>(flow, distinctUntilChanged, Unit)

/** Factories of shared state flows. */
object z_2 {
    /** A shared state flow without a first value. */
    @JvmStatic
    fun <T> a(): b0_2<T> = b0_2()
}

/** Factories of shared (event) flows. */
object e0_2 {
    /** An event flow: no replay, a buffer so that emitting does not wait for slow collectors. */
    @JvmStatic
    fun <T> a(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 64)

    /** Shares [flow] for the whole process, started now. */
    @JvmStatic
    fun <T> o(flow: Flow<T>): SharedFlow<T> = flow.shareIn(SupportScope, SharingStarted.Eagerly)
}

/** A shared state flow starting with [initValue]. */
fun <T> a(initValue: T, distinctUntilChanged: Boolean): b0_2<T> = b0_2(initValue, distinctUntilChanged)

/** A shared state flow without a first value. */
fun <T> a(): b0_2<T> = b0_2()

/** A shared state flow without a first value. */
fun <T> b(): b0_2<T> = b0_2()

/** A shared state flow that follows this flow in [scope]. */
fun <T> Flow<T>.t(scope: CoroutineScope): b0_2<T> = b0_2<T>().fillFrom(this, scope, false, false)

fun <T> createMutableSharedStateFlow(): b0_2<T> = b0_2()

fun <T> createValueSharedFlow(initValue: T, distinctUntilChanged: Boolean): b0_2<T> =
    b0_2(initValue, distinctUntilChanged)

fun <T> mutableStateHolderOf(initValue: T, distinctUntilChanged: Boolean): b0_2<T> =
    b0_2(initValue, distinctUntilChanged)

fun <T> mutableSharedFlowOf(): MutableSharedFlow<T> = e0_2.a()

object ValueStateHolders {
    @JvmStatic
    fun <T> create(): b0_2<T> = b0_2()
}

object SharedFlowFactory {
    @JvmStatic
    fun <T> create(): MutableSharedFlow<T> = e0_2.a()
}

// Other names the app's files give these types.
typealias SharedStateFlow<T> = f0_2<T>
typealias MutableSharedStateFlow<T> = a0_2<T>
typealias StateHolder<T> = a0_2<T>
typealias MutableStateHolder<T> = b0_2<T>
typealias ValueHolder<T> = a0_2<T>
typealias ValueStateHolder<T> = a0_2<T>
typealias MutableValueFlow<T> = a0_2<T>
typealias LazyStateFlow<T> = a0_2<T>
typealias ObservableValue<T> = a0_2<T>
typealias ObservableFlag<T> = a0_2<T>
typealias ObservableState<T> = a0_2<T>
typealias ObservableEvent<T> = a0_2<T>

/** Flips a Boolean state. */
fun a0_2<Boolean>.toggle() {
    value = !value
}
