/*
 * Holds two composable slots: a title bar showing the res_str_my text on up to three lines, and a
 * bottom-bar slot.
 */
package app.myview

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import com.hh.emo.R
import com.xiaojinzi.support.ktx.FlowUtils
import w0.t_2
import widget.TitleComponent

object TitleComposables {

    val titleSlot: @Composable () -> Unit = {
        TitleComponent(
            backgroundColor = t_2(t_2.g),
            titleColor = t_2.d,
            iconColor = t_2.d,
            title = FlowUtils.getString(R.string.res_str_my),
            textMaxLines = 3,
        )
    }

    /**
     * Ignores its PaddingValues argument and always renders MyPageBody.
     */
    val bottomBarSlot: @Composable (PaddingValues) -> Unit = {
        MyPageBody()
    }

}
