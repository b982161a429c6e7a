/*
 * Constrains a badge to span the parent's width plus 6 dp on each side and to sit 16 dp above the
 * parent's top. Its height comes from a 182:90 ratio, so 182 dp wide gives 90 dp tall. When
 * dto.isRealVip() is false it is Invisible, which keeps its space but hides it.
 */
package home.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.hh.emo.lib.res.main.HomeItemDto
import kotlin.jvm.internal.Lambda

class VipBadgeConstraints(
    val dto: HomeItemDto
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(scope.parent.start, scope.parent.end, startMargin = (-6).dp, endMargin = (-6).dp)
        scope.top.linkTo(scope.parent.top, (-16).dp)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.ratio("182:90")
        scope.visibility = if (dto.isRealVip()) Visibility.Visible else Visibility.Invisible
    }

}
