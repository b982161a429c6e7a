/*
 * Tab indicator slot. It takes the selected tab's entry from the given positions, casts it to
 * TabItemPosition, and draws HomeTabIndicator with a modifier composed from BannerItemModifier.
 */
package home.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import kotlin.jvm.internal.Lambda
import tabs.TabItemPosition

class TabIndicatorLambda(val selectedTabIndex: State<Int>) : Lambda<Unit>(3), (List<*>, Composer, Int) -> Unit {
    override fun invoke(tabPositions: List<*>, composer: Composer, flags: Int) {
        val modifier = Modifier
        val tabPosition = tabPositions[selectedTabIndex.value] as TabItemPosition
        HomeTabIndicator(modifier.composed(NoInspectorInfo, BannerItemModifier(tabPosition)), composer, 0)
    }
}
