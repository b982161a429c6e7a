package gift.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The received or sent gifts page: the gift cabinet title over the gift grid.
 */
@Composable
fun GiftListPage() {
    Scaffold(
        topBar = GiftScreenComposables.arkTitleContent,
        backgroundColor = MaterialTheme.colors.background,
        content = GiftScreenComposables.paddingContent,
    )
}

/** The gift grid under the title bar, in the common page frame of [GiftViewModel]. */
@Composable
fun GiftListScreen(paddingValues: PaddingValues) {
    CommonContentView<GiftViewModel>(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.TopCenter,
    ) { vm ->
        Column(modifier = Modifier.fillMaxSize()) {
            GiftScreenComposables.giftListContent(this, vm)
        }
    }
}
