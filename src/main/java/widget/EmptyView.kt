package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The empty-page view ([CommonEmptyView]). */
@Composable
fun EmptyView(modifier: Modifier = Modifier) = CommonEmptyView(modifier)
