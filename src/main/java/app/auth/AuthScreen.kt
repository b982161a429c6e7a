package app.auth

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import com.xiaojinzi.module.base.usecase.CommonContentView
import v.o1_2

/**
 * Preview-only composition: the title bar goes in the top bar, and the scaffold's inner padding is
 * handed to AuthContent.
 */
@Composable
fun AuthScaffoldPreview() {
    Scaffold(
        topBar = AuthContentLambdas.auditTextLambda,
        content = AuthContentLambdas.paddingLambda
    )
}

@Composable
fun AuthContent(
    paddingValues: PaddingValues = PaddingValues(),
) {
    // Shown inside the page box once the page state is successful
    val successContent: @Composable BoxScope.(ViewModel) -> Unit = { _ ->
        AuthContentLambdas.contentLambda()
    }
    val columnModifier =
        o1_2.h(Modifier, 1.0f).fillMaxHeight().padding(paddingValues)
    // The page runs in the common frame over the Activity's view model: its loading, error, tips,
    // finish events and confirm dialog.
    CommonContentView<MediaPickerDelegate>(modifier = columnModifier, contentAlignment = Alignment.Center) { viewModel ->
        successContent(this, viewModel)
    }
}
