/*
 * Holds the FAQ screen's slots. The title row comes from a string resource, and the body always
 * delegates to HelpScreens.helpScreen. The content slot runs with a k_2 receiver, collects the
 * view model's help list and lays out every entry in a single scrolling column, recomposing
 * whenever the list emits.
 */
package help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.emo.compose.EmoCommonComponents
import app.emo.compose.StringItemRow
import app.ui.screenContent
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2
import v.k_2

/**
 * FAQ 页面用到的可组合插槽。
 */
object FaqScreenComposables {
    /**
     * collectAsState starts with an empty list, so no entries are drawn until helpList first
     * emits.
     */
    val faqContentSlot: @Composable k_2.(FaqViewModel) -> Unit = { vm ->
        val helpList = vm.helpList.collectAsState(initial = listOf())
        Column(modifier = Modifier.fillMaxSize().screenContent()) {
            // A plain Column with verticalScroll composes every entry at once rather than lazily.
            // The surface color covers the full scroll area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .screenContent()
                    .background(MaterialTheme.colors.surface)
                    .verticalScroll(rememberScrollState()),
            ) {
                // For a list of three entries, dividers appear before indexes 1 and 2, which gives
                // two dividers in total.
                helpList.value.forEachIndexed { index, helpItemResDto ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // 第一条之前不显示分割线
                        if (index > 0) {
                            EmoCommonComponents.Divider(modifier = Modifier.padding(horizontal = 12.dp))
                        }
                        // The item's 12dp horizontal inset matches the divider's, so the two line
                        // up.
                        HelpScreens.helpItem(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            dto = helpItemResDto,
                        )
                    }
                }
            }
        }
    }

    val faqTitleSlot: @Composable () -> Unit = {
        StringItemRow(item = n_2.h(R.string.res_str_faq))
    }

    /**
     * The PaddingValues argument is ignored.
     */
    val faqBodySlot: @Composable (PaddingValues) -> Unit = { HelpScreens.helpScreen() }
}
