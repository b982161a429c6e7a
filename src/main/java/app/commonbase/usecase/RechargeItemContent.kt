/*
 * Draws one recharge option: a column of balance and price texts placed with ConstrainTopAlignment
 * and, only when selected, a mark image placed with ConstrainBottomAlignment. Selection swaps the
 * column colour to SelectedItemColor and both text colours to r_2.a_5.current.h(). The constraint
 * set's b value is read before layout and compared after it, and a difference calls onConfirm.
 */
package app.commonbase.usecase

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.color.BalanceTextColor
import app.color.PriceTextColor
import app.color.SelectedItemColor
import com.hh.emo.R
import com.hh.emo.lib.res.user.RechargeItemResDto
import e0.p3_2
import e0.r_2
import hd.t_2
import jq.g1_2
import s1.x_2
import x1.o
import k2.*
import e0.a
import e0.h

@Composable
fun RechargeItemContent(
    constraintSet: k2.n_2,
    onConfirm: () -> Unit,
    isSelected: Boolean,
    shape: androidx.compose.foundation.shape.CornerBasedShape,
    item: RechargeItemResDto,
) {
    // Remember the helpers hash so that a change made while composing is reported afterwards
    val previousHelpersHashCode = constraintSet.b
    constraintSet.j()
    val refs = constraintSet.i()
    val contentRef = refs.a()
    // Both refs are taken on every call, even when the mark is not drawn because the item is
    // unselected.
    val selectedMarkRef = refs.d()

    val contentModifier = f1.c_2.x(
        constraintSet.g(Modifier, contentRef, ConstrainTopAlignment),
        p3_2.a_5.current.a
    ).let { m ->
        if (isSelected) e.b_2.j(m, SelectedItemColor) else m
    }.let { m ->
        e.a_2.m0(m, 0.dp, 12.dp)
    }

    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The balance goes through bq.b_2.d, becomes a string and fills placeholder4; unselected
        // items use BalanceTextColor instead of the theme colour.
        Text(
            text = r6.b_2.W(R.string.res_str_placeholder4, bq.b_2.d(item.balance).toString()),
            textAlign = d2.e_2(3),
            style = x_2(
                if (isSelected) r_2.a_5.current.h() else BalanceTextColor,
                t_2.p(14),
                o.j,
            ),
        )
        // The price is formatted by g1_2.f into placeholder45, with colours chosen exactly as for
        // the balance text.
        Text(
            text = r6.b_2.W(R.string.res_str_placeholder45, g1_2.f(item.price)),
            textAlign = d2.e_2(3),
            style = x_2(
                if (isSelected) r_2.a_5.current.h() else PriceTextColor,
                t_2.p(12),
                o.h,
            ),
        )
    }

    if (isSelected) {
        Image(
            modifier = v.o1_2.o(
                e.a_2.m0(
                    e.b_2.j(
                        f1.c_2.x(constraintSet.g(Modifier, selectedMarkRef, ConstrainBottomAlignment), shape),
                        r_2.a_5.current.h()
                    ),
                    2.dp,
                    2.dp,
                ),
                16.dp,
                12.dp,
            ),
            painter = f1.c_2.V(R.drawable.res_ok5),
            contentDescription = null,
        )
    }

    // onConfirm runs directly during composition, so it fires again on any recomposition in which
    // b ends up different from its starting value.
    if (constraintSet.b != previousHelpersHashCode) {
        onConfirm()
    }
}
