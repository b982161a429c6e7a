package home.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState as collectFlowAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import app.home.HomeService
import com.hh.emo.home.module.home.domain.BaseHomeTabItemVoDto
import com.hh.emo.lib.res.main.HomeBannerItemResDto
import com.hh.emo.lib.res.main.HomeItemDto
import com.hh.emo.lib.res.user.UserInfoResDto
import g0.ComposableCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.onEach
import app.mvvm.UiController
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import kotlinx.coroutines.flow.MutableSharedFlow
import com.xiaojinzi.module.base.usecase.PageInitState
import usecase.ConfirmDialogResult
import usecase.PagingStateUseCase

// The names the first commit's Home pieces (HomeTabPageContent, StreamerRocketContent,
// UserStatusContent, TabIndicatorLambda, CommonBaseUseCaseKt ...) call and no file held, joined
// to the Home tab's view model and to the Compose calls they stand for. The raw pieces call
// composables with an explicit Composer and changed/default ints; those calls run the composable
// in that Composer.

/** Runs the composable [block] in this Composer, as a raw caller does with its explicit Composer. */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.run(block: @Composable () -> T): T = (block as (Composer, Int) -> T).invoke(this, 0)

// ---- the view model, as the pieces name it

/** The Home tab's view model, as the page frame of CommonBaseUseCaseKt names it. */
typealias HomeViewModel = HomeViewModelDelegate

/** The use case that the view model delegates to. */
val HomeViewModelDelegate.delegate: HomeService get() = this

/**
 * The active tab's streamers, two a row. The pieces that take it read the second of a row as
 * it may be missing (an odd count), as [HomeRefreshContent] does.
 */
@Suppress("UNCHECKED_CAST")
fun HomeService.activeItemsFlow(): Flow<PagingData<Pair<HomeItemDto, HomeItemDto>>> =
    homeItems as Flow<PagingData<Pair<HomeItemDto, HomeItemDto>>>

/** A label tab's banners. */
fun HomeService.labelListFlow(tabIndex: Int, tab: String): Flow<List<HomeBannerItemResDto>> = loadBanners(tabIndex, tab)

/** A label tab's streamers, two a row. */
fun HomeService.labelPagingFlow(tabIndex: Int, tab: String): Flow<PagingData<Pair<HomeItemDto, HomeItemDto?>>> =
    loadHomeItemsPage(tabIndex, tab)

/** The events after which the active list goes back to its top and loads again (the rocket). */
fun HomeService.getHomeItems(): Flow<Unit> = observeRefresh()

/** The selected tab's index. */
val HomeViewModelDelegate.selectedTabIndexObservableDto: Flow<Int> get() = observeCount()

/** Selects the tab at [index], as a tap on it does. */
fun HomeViewModelDelegate.selectTab(index: Int) {
    observeCount().value = index
}

/** A tap on a streamer: their profile. */
fun HomeViewModelDelegate.onItemClick(context: Context, item: HomeItemDto) = openPage(context, item.userId)

/** The tabs, as the page frame's tab row reads them. */
val HomeViewModelDelegate.tabUseCase: HomeTabUseCase get() = HomeTabUseCase(tabItems)

/** The tabs' list. */
class HomeTabUseCase(val tabListObservableDto: Flow<List<BaseHomeTabItemVoDto>>)

/**
 * The streamers a tab holds itself. The server's tabs hold none: their streamers come by pages
 * ([labelPagingFlow]).
 */
val BaseHomeTabItemVoDto.itemList: List<HomeItemDto> get() = emptyList()

/** The selected index that the pager scrolls to. */
object HomeViewStates {
    fun selectedIndex(state: State<Int>): Int = state.value
}

// ---- the card's look

/** Darkens the photo under the location and price (the card draws it over the photo). */
val photoOverlay = GradientDrawable(
    GradientDrawable.Orientation.TOP_BOTTOM,
    intArrayOf(0x00000000, 0x66000000),
)

val onlineStateBrush = Brush.horizontalGradient(listOf(Color(0xFF4CD964), Color(0xFF34C759)))

val chattingStateBrush = Brush.horizontalGradient(listOf(Color(0xFFFF8A65), Color(0xFFFF5C93)))

val offlineStateBrush = Brush.horizontalGradient(listOf(Color(0xFFAAAAAA), Color(0xFF888888)))

/** Typography's body2. */
val Typography.j: TextStyle get() = body2

/** Color.White. */
val Color.Companion.d: Color get() = White

/** FontWeight.Normal. */
val FontWeight.Companion.g: FontWeight get() = Normal

/** Whether the user is a streamer. */
val UserInfoResDto.isStreamer: Boolean get() = isStreamer()

// ---- the lists

/**
 * A Home page's list over [listState]: the banners (when there are any) above the rows of two
 * streamers ([HomeRefreshContent]).
 */
@Composable
fun TabContentView(
    modifier: Modifier,
    listState: LazyListState,
    banners: List<HomeBannerItemResDto>,
    pagingItems: LazyPagingItems<Pair<HomeItemDto, HomeItemDto?>>,
) {
    val context = LocalContext.current
    // The same view model as the Home tab's, so clicks reach it.
    val viewModel: HomeViewModelDelegate = viewModel()
    LazyColumn(modifier = modifier, state = listState) {
        if (banners.isNotEmpty()) {
            item {
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                    HomeBannerContent(banners, viewModel, context)
                }
            }
        }
        itemsIndexed(pagingItems) { _, itemPair ->
            HomeRefreshContent(viewModel, context, itemPair)
        }
    }
}

private val homeBannerHost = ComposableCall("home.view.HomeBannerHostKt", "HomeBannerHost", Modifier::class.java, 6)

/**
 * HomeItemList(modifier, listState, banners, pagingItems) as the pages call it: [HomeBannerHost]
 * over the list state (a remembered one by default) and the banners (none by default).
 */
fun HomeItemList(
    modifier: Modifier, listState: LazyListState?, banners: List<*>?, pagingItems: LazyPagingItems<*>,
    composer: Composer, changed: Int, defaults: Int,
) {
    val state = if (defaults and 2 != 0 || listState == null) rememberLazyListState(composer) else listState
    homeBannerHost.call(modifier, state, if (defaults and 4 != 0) emptyList<Any>() else banners ?: emptyList<Any>(), pagingItems, composer, 0)
}

private val loadingIndicator = ComposableCall("home.view.CommonBaseUseCaseKtKt", "LoadingIndicator", Modifier::class.java, 3)

/** The tab row's indicator image ([LoadingIndicator]). */
fun HomeTabIndicator(modifier: Modifier, composer: Composer, changed: Int) {
    loadingIndicator.call(modifier, composer, changed)
}

// ---- Compose calls with an explicit Composer

fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(composer: Composer): LazyPagingItems<T> =
    composer.run { collectAsLazyPagingItems() }

fun rememberLazyListState(composer: Composer): LazyListState =
    composer.run { androidx.compose.foundation.lazy.rememberLazyListState() }

fun <T : R, R> Flow<T>.collectAsState(initial: R, composer: Composer): State<R> =
    composer.run { collectFlowAsState(initial) }

/** LaunchedEffect(key1) of a compiled suspend block. */
fun LaunchedEffect(key1: Any?, block: (CoroutineScope, Continuation<Unit>) -> Any?, composer: Composer) {
    @Suppress("UNCHECKED_CAST")
    val effect = block as suspend CoroutineScope.() -> Unit
    composer.run { androidx.compose.runtime.LaunchedEffect(key1, effect) }
}

/** MultiMeasureLayout(modifier, content, measurePolicy) of a composable lambda. */
@Suppress("DEPRECATION")
fun MultiMeasureLayout(
    modifier: Modifier, content: ComposableLambda, measurePolicy: MeasurePolicy,
    composer: Composer, changed: Int, defaults: Int,
) {
    composer.run {
        androidx.compose.ui.layout.MultiMeasureLayout(modifier, { content.invoke(currentComposer, 0) }, measurePolicy)
    }
}

fun painterResource(id: Int, composer: Composer): Painter =
    composer.run { androidx.compose.ui.res.painterResource(id) }

fun stringResource(id: Int, composer: Composer, changed: Int): String =
    composer.run { androidx.compose.ui.res.stringResource(id) }

fun stringResource(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
    composer.run { @Suppress("UNCHECKED_CAST") androidx.compose.ui.res.stringResource(id, *(formatArgs as Array<out Any>)) }

/** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); [defaults] marks the defaulted. */
fun Image(
    painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
) {
    composer.run {
        androidx.compose.foundation.Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = if (defaults and 0x8 != 0 || alignment == null) Alignment.Center else alignment,
            contentScale = if (defaults and 0x10 != 0 || contentScale == null) ContentScale.Fit else contentScale,
            alpha = if (defaults and 0x20 != 0) 1f else alpha,
            colorFilter = if (defaults and 0x40 != 0) null else colorFilter,
        )
    }
}

/**
 * Text(text, modifier, ... , style) as the cards call it: the callers pass 0x7ffc, every
 * parameter between the modifier and the style left at its default, so the style sets the look.
 */
fun Text(
    text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    composer.run { androidx.compose.material.Text(text = text, modifier = modifier, style = style) }
}

private val homeItemView = ComposableCall("home.view.CommonBaseUseCaseKtKt", "HomeItemView", HomeItemDto::class.java, 4)

/** HomeItemView(dto, onClick), as its restart lambda ([HomeItemCardContent]) calls it. */
fun HomeItemView(dto: HomeItemDto, onClick: () -> Unit, composer: Composer, changed: Int) {
    homeItemView.call(dto, onClick, composer, changed)
}

/** The indicator's place ([Modifier.BannerItemModifier]) as the factory of a composed modifier. */
fun BannerItemModifier(currentBannerSize: indicator.BannerSize): @Composable Modifier.() -> Modifier =
    { this.BannerItemModifier(currentBannerSize) }

// ---- the page frame's names of the view model's state and events

/** The page's init state. */
val PagingStateUseCase.pageInitStateObservableDto: Flow<PageInitState> get() = pageInitState

/** Where the confirm dialog's answer goes. */
val PagingStateUseCase.confirmDialogResultEvent: MutableSharedFlow<ConfirmDialogResult> get() = resultFlow

val UiController.finishEventObservableDto: Flow<Unit> get() = finishEvents

val UiController.loadingObservableDto: Flow<Boolean> get() = loadingState

val UiController.tipObservableDto: Flow<TipBean> get() = tipEvents

/** A tab's name, which is its text already. */
fun resolveText(content: String, context: Context): String = content

// ---- compiled suspend blocks with their continuation

/** scrollToItem(index, scrollOffset) in [continuation]; COROUTINE_SUSPENDED while it scrolls. */
fun LazyListState.scrollToItem(index: Int, scrollOffset: Int, continuation: Continuation<Unit>): Any? {
    val scroll: suspend () -> Unit = { scrollToItem(index, scrollOffset) }
    return scroll.startCoroutineUninterceptedOrReturn(continuation)
}

/** onEach of a compiled suspend block. */
fun <T> Flow<T>.onEach(action: (T, Continuation<Unit>) -> Any?): Flow<T> {
    @Suppress("UNCHECKED_CAST")
    val block = action as suspend (T) -> Unit
    return onEach(block)
}

// ---- the label page's other form (HomeViewContent)

private val homeBannerContent = ComposableCall(
    "home.view.HomeBannerContentKt", "HomeBannerContent", androidx.compose.foundation.lazy.LazyItemScope::class.java, 6,
)

/** The banners ([LazyItemScope.HomeBannerContent]) as a list header's content. */
fun HomeBannerContent(
    banners: List<*>, viewModel: HomeViewModelDelegate, context: Context,
): (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit = { scope, composer, changed ->
    homeBannerContent.call(scope, banners, viewModel, context, composer, changed)
}

private val homeRefreshContent = ComposableCall(
    "home.view.HomeRefreshContentKt", "HomeRefreshContent", androidx.compose.foundation.lazy.LazyItemScope::class.java, 6,
)

/** A list item: a row of two streamers ([LazyItemScope.HomeRefreshContent]). */
class HomeRefreshEventContent(
    private val viewModel: HomeViewModelDelegate,
    private val context: Context,
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, Any?, Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, item: Any?, composer: Composer, changed: Int) {
        homeRefreshContent.call(scope, viewModel, context, item, composer, 0)
    }
}

private val commonRefreshView = ComposableCall("usecase.CommonRefreshViewKtKt", "CommonRefreshView", Modifier::class.java, 12)

/**
 * usecase.CommonRefreshView(modifier, dataList, listState, useCase, keyProvider, headerContent,
 * footContent, emptyContent, itemContent) with its changed and default ints.
 */
fun CommonRefreshView(
    modifier: Modifier, dataList: LazyPagingItems<*>, listState: LazyListState, useCase: Any?, keyProvider: Any?,
    headerContent: Function3<*, *, *, *>, footContent: Any?, emptyContent: Any?, itemContent: Any,
    composer: Composer, changed: Int, defaults: Int,
) {
    commonRefreshView.call(
        modifier, dataList, listState, useCase, keyProvider, headerContent, footContent, emptyContent, itemContent,
        composer, changed, defaults,
    )
}
