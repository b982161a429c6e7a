/*
 * Keys list items by item.id and ignores the index, so equal ids give equal keys.
 */
package app.ui.common

import com.hh.emo.base.view.compose.EmoStateVo

/** 返回列表项 id 的选择器 */
object EmoStateIdSelector : (Int, EmoStateVo) -> Any {
    override fun invoke(index: Int, item: EmoStateVo): Any = item.id
}
