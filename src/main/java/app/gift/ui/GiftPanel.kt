package app.gift.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The gift panel at the bottom of the screen, in the common page frame of [GiftViewModel]
 * (loading, tips, finish and the confirm dialog the view model posts).
 */
@Composable
fun GiftPanel(modifier: Modifier) {
    val context = LocalContext.current
    CommonContentView<GiftViewModel>(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) { vm ->
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            with(GiftContentScreen(modifier, context)) { invoke(vm) }
        }
    }
}
