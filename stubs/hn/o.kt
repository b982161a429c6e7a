// Stands in for the obfuscated title bar of the support library (hn.o: a = the raw AppBar), which the
// app's app.dialog.ui.AppBarKt holds as decompiled.
package hn

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.xiaojinzi.support.bean.StringItemDto

object o {
    /** The raw title bar ([app.dialog.ui.AppBar]); a null modifier is the default one. */
    fun a(
        modifier: Modifier?, containerColor: Long, contentColor: Long, navIconColor: Long, navIconRes: Int,
        navClick: (() -> Unit)?, titleDto: StringItemDto?, titleAlign: Int, actionRes: Int?, actionContent: ((Composer, Int) -> Unit)?,
        onAction: (() -> Unit)?, action1Res: Int?, onAction1: (() -> Unit)?, action2Res: Int?, onAction2: (() -> Unit)?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int,
    ) {
        app.dialog.ui.AppBar(
            modifier ?: Modifier, containerColor, contentColor, navIconColor, navIconRes, navClick, titleDto, titleAlign,
            actionRes, actionContent, onAction, action1Res, onAction1, action2Res, onAction2, composer, changed, changed1, changed2,
        )
    }
}
