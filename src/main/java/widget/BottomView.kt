package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.modifier.clickableArea
import com.xiaojinzi.support.ktx.tryFinishActivity

/**
 * A sheet at the bottom of a dimmed page: [content] sits at the bottom, and a tap on the dimmed
 * part closes the page.
 */
@Composable
fun BottomView(content: @Composable ColumnScope.() -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickableArea { context.tryFinishActivity() }
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Bottom,
        content = content,
    )
}
