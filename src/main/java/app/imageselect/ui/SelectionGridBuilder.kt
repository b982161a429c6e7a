/*
 * For each entry in the list held by items, adds one cell to the grid scope through hm.c_2.c. Each
 * cell's content is a SelectionItemWrapper built from that entry plus the view model, context,
 * text style, icons and badge flag, which all cells share.
 */
package app.imageselect.ui

import android.content.Context
import com.xiaojinzi.module.support.module.image_select.domain.CombineImageOrVideoItemDTO
import g0.j2_2
import s1.x_2
import x.i0_2
import z0.c_2

/**
 * 创建合并的图片列表(图片和视频)
 */
class SelectionGridBuilder(
    private val items: j2_2<List<CombineImageOrVideoItemDTO>>,
    private val viewModel: ImageSelectViewModel,
    private val context: Context,
    private val textStyle: x_2,
    private val selectedIcon: c_2,
    private val unselectedIcon: c_2,
    private val showBadge: j2_2<Boolean>,
) : (i0_2) -> Unit {

    override fun invoke(gridScope: i0_2) {
        // items.value is read once per invoke, so the cells follow the list as it is at that call.
        // An empty list adds no cells.
        items.value.forEach { item ->
            hm.c_2.c(
                gridScope, null, null, null,
                e.a_2.R(
                    -985538391, true,
                    SelectionItemWrapper(
                        viewModel,
                        context,
                        item = item,
                        textStyle = textStyle,
                        selectedIcon = selectedIcon,
                        unselectedIcon = unselectedIcon,
                        showBadge = showBadge,
                    ),
                ),
                7, null
            )
        }
    }
}
