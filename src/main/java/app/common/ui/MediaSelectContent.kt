/*
 * Draws the media-selection body from a MediaSelectViewModel, recomposing whenever any of its
 * flows emits. A fixed-height text field edits the description. The media type then picks between
 * a single add tile, an image grid or a video grid, and each grid gets an add button while more
 * can be added. A hint sits at the bottom, and a progress dialog covers the page while progress is
 * non-null.
 */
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.TextField
import app.colors.AppColors
import app.colors.colorTextSecondary
import grid.GridView
import app.mediapicker.MediaType
import com.hh.emo.R

class MediaSelectContent(
    private val context: Context
) {

    /**
     * 主内容区
     */
    @Composable
    fun ColumnScope.CommonContentView(vm: MediaSelectViewModel) {
        // Starting values let the first frame draw before anything emits: no description, empty
        // lists, type NONE, no add button and no dialog.
        val description by vm.description.collectAsState(initial = null)
        val images by vm.images.collectAsState(initial = emptyList())
        val videos by vm.videos.collectAsState(initial = emptyList())
        val mediaType by vm.mediaType.collectAsState(initial = MediaType.NONE)
        val canAddMore by vm.canAddMore.collectAsState(initial = false)
        val progress by vm.progress.collectAsState(initial = null)

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 0.dp)
        ) {
            // The block stays 194dp tall whatever the text length, and the two 20dp spacers leave
            // 154dp for the field.
            Column(
                modifier = Modifier.fillMaxWidth(1f).height(194.dp)
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // The field shows only what the model's description flow emits, so typed text
                // appears once TextInputHandler's update comes back. A null description shows as
                // empty, which lets the placeholder appear.
                TextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = description ?: "",
                    placeholder = ImageSelectComposables.emptyStateComposable,
                    singleLine = false,
                    maxLines = Int.MAX_VALUE,
                    onValueChange = TextInputHandler(vm),
                )
                Spacer(modifier = Modifier.height(20.dp))
            }

            // Any other MediaType reaches the empty branch and shows no media area.
            when (mediaType) {
                MediaType.NONE -> {
                    // With nothing picked, a single 90dp tile runs OpenPageAction with the model
                    // and Context when clicked.
                    Image(
                        modifier = Modifier.size(90.dp)
                            .clip(MaterialTheme.shapes.small)
                            .clickable(onClick = OpenPageAction(vm, context)),
                        painter = painterResource(R.drawable.res_add2),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                }

                MediaType.IMAGE -> {
                    // Three columns with 6dp gaps and 68dp kept free on the right. For example, 5
                    // images lay out as a row of 3 and a row of 2.
                    GridView(
                        modifier = Modifier.padding(end = 68.dp),
                        items = images,
                        horizontalSpacing = 6.dp,
                        verticalSpacing = 6.dp,
                        columns = 3,
                        content = { MediaGridItem(vm, it) },
                    )
                    // 添加按钮仅在还能添加 (canAddMore) 时显示
                    if (canAddMore) AddMediaButton(vm, context)
                }

                MediaType.VIDEO -> {
                    GridView(
                        modifier = Modifier.padding(end = 68.dp),
                        items = videos,
                        horizontalSpacing = 6.dp,
                        verticalSpacing = 6.dp,
                        columns = 3,
                        content = { VideoGridItem(vm, it) },
                    )
                    // This is the same rule as for images, but with AddMediaButtonAlt.
                    if (canAddMore) AddMediaButtonAlt(vm, context)
                }

                else -> {}
            }

            // Takes the column's spare height, pushing the hint text to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Modifier order matters: the 12dp and navigation-bar insets sit outside the coloured
            // box, and the 16dp/9dp padding sits inside it.
            Text(
                text = stringResource(R.string.res_str_desc112),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp).navigationBarsPadding().fillMaxWidth().wrapContentHeight()
                    .background(AppColors.surfaceBackground)
                    .padding(horizontal = 16.dp, vertical = 9.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1.copy(color = colorTextSecondary, fontSize = 12.sp),
            )
        }

        // The dismiss handler does nothing, so the dialog stays until progress turns null. The
        // value becomes the indicator's size.
        progress?.let { value ->
            Dialog(onDismissRequest = UnitResultLambda()) {
                ProgressIndicatorComposable(value).Content()
            }
        }
    }
}
