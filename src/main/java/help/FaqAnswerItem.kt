/*
 * Draws a help item's answer as a full-width, content-height text block on the theme background
 * color with rounded corners. It runs inside an AnimatedVisibility content scope, so the parent's
 * visibility animation controls whether it appears.
 */
package help

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.palette.AnswerTextColor
import com.hh.emo.lib.res.main.HelpItemResDto

/**
 * 帮助条目展开后显示的答案内容。
 */
class FaqAnswerItem(private val item: HelpItemResDto) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Clipping comes before background, so the color stays inside the rounded shape. Padding
        // comes last, so it insets the text within the colored area. RoundedCornerShape(3) is a
        // percentage of the shorter side.
        Text(
            text = item.answer,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(3))
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.body1.copy(color = AnswerTextColor),
        )
    }
}
