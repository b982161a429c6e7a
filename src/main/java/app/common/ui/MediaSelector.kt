/*
 * Builds the media selection screen. MediaSelectorScreen gets a MediaSelectViewModel from
 * viewModel(), places a top bar built by CommonContentComposable inside a Scaffold, and hands the
 * Scaffold's body padding to MediaSelectorContent. That content composes CommonContentView, which
 * supplies a MediaSelectViewModel, and renders it through a MediaSelectContent built on the
 * current Context inside a padded Column.
 */
package app.common.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.nothing

@Composable
fun MediaSelectorScreen() {
    val context = LocalContext.current
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val viewModel = viewModel<MediaSelectViewModel>()
    viewModel.delegate.canSubmit.collectAsState(initial = false)

    // The top bar fills the width, wraps its height and adds status-bar insets.
    // CommonContentComposable receives the layout scope, an empty lambda, the Context and the view
    // model, and the function it returns is invoked right away.
    Scaffold(
        topBar = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .statusBarsPadding()
                    .padding(start = 0.dp, top = 0.dp)
                    .nothing()
            ) {
                // Back (finishes the host Activity), the title and the post button.
                CommonContentComposable(this, {}, context, viewModel)()
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
    ) { paddingValues ->
        MediaSelectorContent(paddingValues = paddingValues)
    }
}

/**
 * With the default argument, no padding is applied around the column.
 */
@Composable
fun MediaSelectorContent(
    paddingValues: PaddingValues = PaddingValues(),
) {
    // Read here so it can be passed to MediaSelectContent below.
    val context = LocalContext.current

    // The text, the media and the add button are drawn with the MediaSelectViewModel that
    // CommonContentView hands in.
    CommonContentView<MediaSelectViewModel>(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .nothing(),
    ) { vm ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // A new MediaSelectContent is created on each recomposition of this lambda. with makes
            // it the receiver for the call below, which passes the view model handed in by the
            // outer CommonContentView.
            with(MediaSelectContent(context)) {
                CommonContentView(vm)
            }
        }
    }
}
