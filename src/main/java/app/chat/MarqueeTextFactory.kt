/*
 * Builds a single-line scrolling marquee text view for the given string, full width and as tall as
 * its content. The marquee runs only in single-line mode on a selected view, a repeat limit of -1
 * scrolls forever, and a size of 13 is in sp.
 */
package app.chat

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.colors.AppColors
import util.toColorInt

// 单行跑马灯滚动文本视图
class MarqueeTextFactory(private val text : String) : (Context) -> View {
  override fun invoke(context: Context)= AppCompatTextView(context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    ellipsize = TextUtils.TruncateAt.MARQUEE
    marqueeRepeatLimit = -1
    isSingleLine = true
    maxLines = 1
    setTextColor(toColorInt(AppColors.marqueeText))
    isSelected = true
    textSize = 13f
    paint?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    text = this@MarqueeTextFactory.text
  }
}
