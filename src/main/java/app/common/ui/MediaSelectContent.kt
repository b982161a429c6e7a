package app.common.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.colors.NoteBackgroundColor
import app.colors.NoteTextColor
import app.dialog.ui.ComposeWidgets
import app.grid.GridView
import app.mediapicker.MediaType
import com.hh.emo.R
import v.o1_2

/**
 * The context is handed to the add-media click actions.
 */
class MediaSelectContent(
    private val context: Context
) {

    /**
     * 主内容区
     */
    @Composable
    fun ColumnScope.CommonContentView(vm: MediaSelectViewModel) {
        // These initial values only cover frames before each flow emits. A null description or
        // progress means there is nothing to show yet.
        val description by vm.description.collectAsState(initial = null)
        val images by vm.images.collectAsState(initial = emptyList())
        val videos by vm.videos.collectAsState(initial = emptyList())
        val mediaType by vm.mediaType.collectAsState(initial = MediaType.NONE)
        val canSubmit by vm.canSubmit.collectAsState(initial = false)
        val progress by vm.progress.collectAsState(initial = null)

        Column(
            modifier = o1_2.g(Modifier).padding(horizontal = 12.dp, vertical = 0.dp)
        ) {
            Column(
                modifier = o1_2.j(o1_2.h(Modifier, 1f), 194.dp)
            ) {
                Spacer(modifier = o1_2.j(Modifier, 20.dp))
                ComposeWidgets.InputTextField(
                    modifier = o1_2.g(Modifier),
                    value = description ?: "",
                    placeholder = ImageSelectComposables.emptyStateComposable,
                    singleLine = false,
                    maxLines = Int.MAX_VALUE,
                    onValueChange = TextInputHandler(vm),
                )
                Spacer(modifier = o1_2.j(Modifier, 20.dp))
            }

            // Only one media kind is shown at a time. NONE shows a single add tile, and any other
            // value shows nothing here.
            when (mediaType) {
                MediaType.NONE -> {
                    Image(
                        modifier = o1_2.n(Modifier, 90.dp)
                            .clip(MaterialTheme.shapes.a)
                            .clickable(onClick = OpenPageAction(vm, context)),
                        painter = painterResource(R.drawable.res_add2),
                        contentDescription = null,
                        contentScale = ContentScale.g,
                    )
                }

                // The image and video branches build the same 3-column grid, differing only in
                // their add button and item renderer.
                MediaType.IMAGE -> {
                    GridView(
                        modifier = Modifier.padding(end = 68.dp),
                        items = images,
                        horizontalSpace = 6.dp,
                        verticalSpace = 6.dp,
                        columnCount = 3,
                        // 添加按钮仅在 canSubmit 为 true 时显示
                        footerContent = if (canSubmit) AddMediaButton(vm, context) else null,
                        itemContent = MediaGridItem(vm),
                    )
                }

                MediaType.VIDEO -> {
                    GridView(
                        modifier = Modifier.padding(end = 68.dp),
                        items = videos,
                        horizontalSpace = 6.dp,
                        verticalSpace = 6.dp,
                        columnCount = 3,
                        // 添加按钮仅在 canSubmit 为 true 时显示
                        footerContent = if (canSubmit) AddMediaButtonAlt(vm, context) else null,
                        itemContent = MediaGridItem2(vm),
                    )
                }

                else -> {}
            }

            // Takes the leftover height so the note below sits at the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.res_str_desc112),
                modifier = o1_2.s(o1_2.i(e.a_2.h0(Modifier.padding(horizontal = 12.dp, vertical = 12.dp))))
                    .background(NoteBackgroundColor)
                    .padding(horizontal = 16.dp, vertical = 9.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.i.copy(color = NoteTextColor, fontSize = 12.sp),
            )
        }

        // The dialog is shown only while progress is non-null. Its dismiss handler is a no-op, so
        // it stays open until progress goes back to null.
        progress?.let { value ->
            Dialog(onDismissRequest = UnitResultLambda()) {
                ProgressIndicatorComposable(value).Content()
            }
        }
    }
}
