// Stands in for the obfuscated androidx.compose.material TextKt (e0.v6_2: c = Text).
package e0

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import g0.ComposableCall
import hd.packedTextUnitOf

object v6_2 {
    private val text = ComposableCall("androidx.compose.material.TextKt", "Text--4IGK_g", String::class.java, 21)

    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout, style) as the
     * raw code calls it (fontSize a TextUnit or its packed Long), without minLines: from parameter 14 on, the changed flags and the default
     * mask move one place up to make room for minLines, which takes its default.
     */
    fun c(
        text: String, modifier: Modifier?, color: Long, fontSize: Any, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val newChanged1 = (changed1 and 0x1fff) or (((changed1 shr 13) and 0x3f) shl 16)
        val newDefaults = (defaults and 0x3fff) or (1 shl 14) or (((defaults shr 14) and 0x3) shl 15)
        this.text.call(
            text, modifier, color, packedTextUnitOf(fontSize), fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, 1, onTextLayout, style, composer, changed, newChanged1, newDefaults,
        )
    }

    /** Text(text, modifier, textAlign, style), as a clean composable calls it by this name. */
    @Composable
    fun c(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, style: TextStyle = LocalTextStyle.current) {
        Text(text = text, modifier = modifier, textAlign = textAlign, style = style)
    }
}
