package app.common.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.module.base.view.compose.BusinessContentView
import com.xiaojinzi.support.ktx.nothing

/**
 * Back arrow sits in the top bar; the content gets the scaffold's padding so it starts below the
 * bar.
 */
@Composable
fun MediaSelectorScreen() {
    val context = LocalContext.current
    val viewModel = viewModel<MediaSelectViewModel>()
    viewModel.delegate.canSubmit.collectAsState(initial = false)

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
                val backRef = createRef()
                // Tapping finishes the host Activity. If the context is not an Activity, the tap
                // does nothing.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(backRef) {
                            start.linkTo(parent.start)
                            centerVerticallyTo(parent)
                        }
                        .clickable { (context as? Activity)?.finish() },
                )
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
    ) { paddingValues ->
        MediaSelectorContent(paddingValues = paddingValues)
    }
}

@Composable
fun MediaSelectorContent(
    paddingValues: PaddingValues = PaddingValues(),
) {
    val context = LocalContext.current

    // The list and the add button are drawn with the MediaSelectViewModel that BusinessContentView
    // hands in.
    BusinessContentView<MediaSelectViewModel>(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .nothing(),
    ) { vm ->
        val images by vm.delegate.images.collectAsState()
        Column {
            // One tile per selected item, in list order. With an empty list, only the add button
            // shows.
            images.forEach { media ->
                MediaGridItem(
                    viewModel = vm,
                    media = media,
                )
            }
            // The add button always comes after every selected item.
            AddMediaButton(viewModel = vm, context = context)
        }
    }
}
