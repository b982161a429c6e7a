package app.search.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.colors.AppColors
import com.hh.emo.R
import e0.z6_2
import v.c1_2

/**
 * 提示相关可组合 lambda 对象
 */
internal object TipComposables {
    /**
     * 居中显示的提示文本
     */
    val tipTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.res_str_tip16),
            textAlign = TextAlign.Center,
            style = z6_2.a_5.current.body1.copy(color = AppColors.tipTextColor),
        )
    }

    /**
     * 显示 UserScreen()，不使用传入的参数
     */
    val tipActionContent: @Composable (c1_2) -> Unit = {
        UserScreen()
    }
}
