/*
 * Draws one page of a tab pager, chosen by the type of the tab item at that page index. An active
 * tab gets a constraint layout holding a paged item list plus a rocket badge. A label tab gets a
 * label-filtered paged list, and any other tab type draws nothing. For the active tab, the
 * remembered Measurer, ConstraintLayoutScope and remeasure flag feed
 * rememberConstraintLayoutMeasurePolicy, and its results go to MultiMeasureLayout and
 * StreamerRocketContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package home.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.hh.emo.home.module.home.domain.ActiveHomeTabItemVoDto
import com.hh.emo.home.module.home.domain.BaseHomeTabItemVoDto
import com.hh.emo.home.module.home.domain.HomeTabItemVoDto
import com.hh.emo.lib.res.user.UserInfoResDto
import kotlin.jvm.internal.Lambda

class HomeTabPageContent(
    val viewModel: HomeViewModelDelegate,
    val pagerState: PagerState,
    val tabItems: State<List<BaseHomeTabItemVoDto>>,
    val userInfoState: State<UserInfoResDto?>,
) : Lambda<Unit>(4), (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, flags: Int) {

        // Fills in the page parameter's change bits when the caller left them unset: 0x20 if the
        // composer saw page change, else 0x10. For example, flags 0x80 with an unchanged page
        // gives dirty 0x90.
        val dirty = if ((flags and 0x70) == 0) flags or (if (composer.changed(page)) 0x20 else 0x10) else flags
        // The page is skipped only when the composer is skipping and (dirty and 0x2d1) xor 0x90 is
        // 0. Dirty 0x90 gives 0 and skips, while dirty 0x10 gives 0x80 and recomposes.
        if ((dirty and 0x2d1 xor 0x90) != 0 || !composer.skipping) {
            val dto = tabItems.value[page]
            when (dto) {
                is ActiveHomeTabItemVoDto -> {
                    // Each when branch opens a group with its own key, so a page that changes tab
                    // type replaces its slots instead of reusing another branch's.
                    composer.startReplaceableGroup(-1427433912)
                    val pagingItems = viewModel.delegate.activeItemsFlow().collectAsLazyPagingItems(composer)
                    val listState = rememberLazyListState(composer)
                    // Keyed on pagerState, so the effect restarts only when that object changes.
                    // Its coroutine collects home-item events while this branch stays composed.
                    LaunchedEffect(pagerState, HomeViewSuspendLambda(viewModel, listState, pagingItems, null), composer)
                    val modifier = Modifier.fillMaxSize()
                    val userInfo = userInfoState
                    val homeViewModel = viewModel

                    // Inlined ConstraintLayout: remembered measurer, scope and remeasure flag
                    composer.startReplaceableGroup(-270267587)
                    composer.startReplaceableGroup(-3687241)
                    val rememberedMeasurer = composer.rememberedValue()
                    // Composer.Empty marks a slot never written, so the value is built on the
                    // first composition and read back afterwards.
                    val measurerValue = if (rememberedMeasurer == Composer.Empty) {
                        a1.i_2.g(composer)
                    } else rememberedMeasurer
                    composer.endReplaceableGroup()
                    val measurer = measurerValue as Measurer
                    composer.startReplaceableGroup(-3687241)
                    val rememberedScope = composer.rememberedValue()
                    val scopeValue = if (rememberedScope == Composer.Empty) {
                        // Storing the scope keeps the same ConstraintLayoutScope across
                        // recompositions, so its helpersHashCode can be compared between passes.
                        ConstraintLayoutScope().also { composer.updateRememberedValue(it) }
                    } else rememberedScope
                    composer.endReplaceableGroup()
                    val layoutScope = scopeValue as ConstraintLayoutScope
                    composer.startReplaceableGroup(-3687241)
                    var remeasureRequester = composer.rememberedValue()
                    if (remeasureRequester == Composer.Empty) {
                        remeasureRequester = mutableStateOf(false)
                        composer.updateRememberedValue(remeasureRequester)
                    }
                    composer.endReplaceableGroup()
                    // Returns a pair whose first element is the MeasurePolicy and whose second is
                    // the callback StreamerRocketContent calls when the helpers hash changes.
                    val policy = rememberConstraintLayoutMeasurePolicy(
                        layoutScope,
                        remeasureRequester as MutableState<Boolean>,
                        measurer,
                        composer
                    )
                    val measurePolicy = policy.first
                    val onHelpersChanged = policy.second
                    MultiMeasureLayout(
                        modifier.semantics(false, SemanticsTagLambda(measurer)),
                        composableLambda(
                            composer,
                            -819894182,
                            true,
                            StreamerRocketContent(layoutScope, onHelpersChanged, listState, pagingItems, userInfo, homeViewModel)
                        ),
                        measurePolicy,
                        composer,
                        48,
                        0,
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }

                is HomeTabItemVoDto -> {
                    composer.startReplaceableGroup(-1427430877)
                    // Both label flows use page - 1 with the tab's id, so page 3 queries index 2.
                    // The label list starts empty until the flow emits.
                    val j = viewModel.delegate.labelListFlow(page - 1, dto.id).collectAsState(emptyList(), composer)
                    val c = viewModel.delegate.labelPagingFlow(page - 1, dto.id).collectAsLazyPagingItems(composer)
                    HomeItemList(
                        Modifier.fillMaxSize(), null, j.value as List<*>, c, composer, 4608, 2
                    )
                    composer.endReplaceableGroup()
                }

                else -> {
                    // Other tab types still open and close an empty group, so the group structure
                    // stays balanced while nothing is drawn.
                    composer.startReplaceableGroup(-1427429941)
                    composer.endReplaceableGroup()
                }
            }
        } else composer.skipToGroupEnd()

    }

}
