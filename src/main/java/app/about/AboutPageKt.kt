package app.about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.xiaojinzi.module.base.usecase.CommonContentView
import app.dialog.ui.AppBar
import com.xiaojinzi.support.ktx.toStringItemDto
import com.hh.emo.R

/**
 * Content ignores the Scaffold's inner padding and is drawn from the top of the content area.
 */
@Composable
fun AboutView() {
    Scaffold(
        topBar = {
            AppBar(title = R.string.res_str_about_us.toStringItemDto())
        },
        backgroundColor = MaterialTheme.colors.background,
    ) {
        AboutPage()
    }
}

@Composable
fun AboutPage(
    paddingValues: PaddingValues = PaddingValues(0.dp),
) {
    // Read here in composable scope, because the click handlers below cannot read composition
    // locals.
    val context = LocalContext.current
    CommonContentView<CommonUseCaseDelegate> { vm ->
        AboutPageContent(
            vm = vm,
            context = context,
        )
    }
}
