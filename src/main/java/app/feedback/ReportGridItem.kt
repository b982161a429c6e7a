/*
 * Draws one report item as a grid cell whose background and text colour depend on whether it is
 * the selected item. Tapping the cell runs a ReportItemClick for this item, which sends its id to
 * the view model's delegate. The index and grid scope are never read.
 */
package app.feedback

import g0.*
import r0.*
import s1.a
import android.content.Context
import app.colors.AppColors
import com.hh.emo.lib.res.main.ReportItemResDto
import e0.o3_2
import e0.p3_2
import e0.v6_2
import e0.y6_2
import e0.z6_2
import g0.j2_2
import s1.x_2
import v.o1_2
import w0.t_2

class ReportGridItem(private val selectedItem: j2_2<ReportItemResDto?>, private val viewModel: ReportViewModel, private val context: Context) : (v.k_2, Int, ReportItemResDto, g0.g_2, Int) -> Unit {

    override fun invoke(gridItemScope: v.k_2, index: Int, item: ReportItemResDto, composer: g0.g_2, changed: Int) {
        // Compared with ==, so an equal instance also highlights, and a null selection never
        // matches the non-null item.
        val isSelected = selectedItem.value == item
        val backgroundColor = if (isSelected) AppColors.selectedItemBackground else AppColors.itemBackground
        val textColor = if (isSelected) t_2.d else AppColors.itemTextColor
        val widthModifier = o1_2.h(r0.h_2.a_2.b, 1f)
        val shape = (composer.F(p3_2.a_5) as o3_2).small
        // One corner size shared by all four corners.
        val cornerSize = b0.d_2(2)
        // A new ReportItemClick bound to this item is built on each invocation.
        val itemModifier = e.a_2.m0(e.b_2.j(s.s_2.d(f1.c_2.x(widthModifier, shape.copy(cornerSize, cornerSize, cornerSize, cornerSize)), false, ReportItemClick(viewModel, context, item), 7), backgroundColor), 0, 8)
        com.xiaojinzi.support.ktx.n_2.a
        val name = item.name
        v6_2.c(name, itemModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null, x_2.a((composer.F(z6_2.a_5) as y6_2).body1, textColor, 0L, null, null, 0L, null, null, 0L, 262142), composer, 0, 0, 32252)
    }
}
