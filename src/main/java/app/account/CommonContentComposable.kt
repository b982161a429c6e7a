/*
 * Draws the common account section: a full-width column, centred horizontally, that holds an 8 dp
 * gap and one accountItem. The item is labelled by string resource res_str_desc119, and its tap
 * runs BrabeTiaAction with the stored context.
 */
package app.account

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.xiaojinzi.support.ktx.AppStrings

/**
 * 6. 通用内容组件
 */
internal class CommonContentComposable(
    private val context: Context
) {
    @Composable
    operator fun ColumnScope.invoke(vm: CommonUseCaseDelegate) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            accountItem(
                account = AppStrings.getString(R.string.res_str_desc119),
                backChanged = BrabeTiaAction(context)
            )
        }
    }

}
