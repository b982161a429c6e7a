/*
 * Composables for the emo screens. SnapshotImage turns a video or album address into a first-frame
 * request and passes it to CoilImage. CoilImage may append size query parameters, then calls
 * loadImage with the placeholder, loading, error and fallback drawables. ProgressDeleteButton
 * draws a percentage inside a square progress ring, with a small delete icon in its corner.
 * Divider is the material divider with this app's default thickness and color.
 */
package app.emo.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Divider as MaterialDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.colors.AppColors
import com.hh.emo.R
import com.xiaojinzi.support.ktx.w_2
import app.placeholder.PlaceholderDrawables
import app.dialog.ui.loadImage
import imagesize.getImageQueryParams
import v.a2_2
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 用于展示 视频/图集 的首帧图
 * @param placeholder Drawable 显示的占位图
 * @param modifier Modifier
 */
@Composable
fun SnapshotImage(
    modifier: Modifier,
    placeholder: Drawable = PlaceholderDrawables.secondaryPlaceholder,
    loading: Drawable = placeholder,
    error: Drawable = placeholder,
    fallback: Drawable = placeholder,
    model: String?,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // A null or empty model yields null rather than a bare query string, so no address reaches
    // CoilImage. Otherwise the snapshot query is appended as is, so "a.mp4" becomes
    // "a.mp4?ci-process=snapshot&time=1&format=jpg".
    val imageRes = if (model.isNullOrEmpty()) null else {
        model + "?ci-process=snapshot&time=1&format=jpg"
    }
    w_2.a.a("imageRes: $imageRes", "EmoCommonCSSVideo")
    CoilImage(
        placeholder = placeholder,
        loading = loading,
        error = error,
        fallback = fallback,
        model = imageRes,
        contentScale = contentScale,
        modifier = modifier,
    )
}

/**
 * 展示 Coil 的图片
 * @param placeholder Drawable 占位图
 * @param model Any? 显示的图片地址
 * @param loading Drawable? 加载的时候显示的图片
 * @param error Drawable? 显示错误的图片
 * @param fallback Drawable? 如果 model 为空的时候
 * @param contentScale ContentScale 缩放的方式
 * @param sizeMode Int 显示图片的大小枚举
 * @param modifier Modifier
 */
@Composable
fun CoilImage(
    modifier: Modifier,
    placeholder: Drawable = PlaceholderDrawables.secondaryPlaceholder,
    loading: Drawable = placeholder,
    error: Drawable = placeholder,
    fallback: Drawable = placeholder,
    model: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    sizeMode: Int = 0,
) {
    // Only a non-null model is rewritten, and null reaches loadImage as data unchanged.
    val imageRes = model?.run {
        if (sizeMode == 0) {
            // 直接显示原图
            model
        } else {
            // 0 表示原图 。除此意外的情况还需要判断原图是不是图片路径
            if (model is String) {
                // When sizeMode is not 0, a string address gets "?" plus the parameters that
                // getImageQueryParams builds from sizeMode. Non-string models pass through
                // untouched.
                model + "?" + sizeMode.getImageQueryParams()
            } else {
                model
            }
        }

    }
    w_2.a.a("imageRes: $imageRes", "EmoCommonCoilImage")
    loadImage(
        defaultDrawable = placeholder,
        placeholder = loading,
        error = error,
        fallback = fallback,
        data = imageRes,
        contentScale = contentScale,
        modifier = modifier,
    )
}

/**
 * 进度删除按钮
 * @param progress Float
 * @param onClick Function0<Unit>
 */
@Composable
fun ProgressDeleteButton(
    progress: Float,
    onClick: () -> Unit = {},
) {
    // Border and clip both use the small theme shape, and the surface background comes after the
    // clip, so the background and content stay inside the rounded border.
    ConstraintLayout(
        modifier = Modifier
            .composed(g1_2.a_5, a2_2())
            .shadow(elevation = 6.dp)
            .wrapContentSize()
            .border(
                width = 0.5.dp,
                color = AppColors.terminate_icon_border_color,
                shape = MaterialTheme.shapes.small
            )
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.surface)
    ) {
        val (progressText, deleteIcon) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(progressText) {
                    // The 28dp top margin is larger than the 22dp bottom one, and together with
                    // the 16dp side margins it keeps the ring clear of the delete icon pinned to
                    // the top-end corner.
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 28.dp)
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom, 22.dp)
                    width = Dimension.wrapContent
                }
                .drawWithContent {
                    // Content is drawn first, so both arcs paint over the text area. The track is
                    // a full circle at 36% opacity. The progress arc starts at -90 degrees (twelve
                    // o'clock) and sweeps clockwise by progress * 360, so progress 0.25 gives a 90
                    // degree quarter ring.
                    drawContent()
                    // 背景圆环
                    drawArc(
                        color = AppColors.terminate_progress_track_color.copy(alpha = 0.36f),
                        startAngle = -90f,
                        sweepAngle = 360f,
                        useCenter = false,
                        style = Stroke(width = 2.dp.toPx()),
                    )
                    // 当前进度
                    drawArc(
                        color = AppColors.terminate_progress_color,
                        startAngle = -90f,
                        sweepAngle = progress * 360f,
                        useCenter = false,
                        style = Stroke(width = 2.dp.toPx()),
                    )
                }
                // 以宽高中较大的一边作为边长, 保持正方形
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The padded text is measured and then reported as a square of its larger
                    // side, centered inside it: 60 x 20 px becomes 60 x 60 and is placed at (0,
                    // 20). drawWithContent comes before this layout, so the rings get the square
                    // size and stay circular.
                    val size = max(placeable.width, placeable.height)
                    layout(size, size) {
                        placeable.placeRelative(
                            (size - placeable.width) / 2,
                            (size - placeable.height) / 2,
                        )
                    }
                }
                .padding(horizontal = 8.dp, vertical = 0.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The label rounds progress * 100, so 0.456 shows "46%" and 0.004 shows "0%".
            Text(
                modifier = Modifier.wrapContentSize(),
                text = "${(progress * 100).roundToInt()}%",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(
                    color = AppColors.terminate_progress_text_color,
                ),
            )
        }

        // The icon is pinned to the top-end corner with no margin. size(16.dp) comes before
        // clickable and padding, so the touch target is 16dp while the drawn image shrinks to 8dp
        // inside 4dp padding.
        Image(
            modifier = Modifier
                .constrainAs(deleteIcon) {
                    top.linkTo(parent.top, 0.dp)
                    end.linkTo(parent.end, 0.dp)
                    width = Dimension.wrapContent
                }
                .size(16.dp)
                .clickable { onClick() }
                .padding(horizontal = 4.dp, vertical = 4.dp),
            painter = painterResource(id = R.drawable.res_delete1),
            contentDescription = null,
        )
    }
}

/**
 * Defaults to a 0.5dp line in AppColors.border_color, and callers may override either.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier.Companion,
    thickness: Dp = 0.5.dp,
    color: Color = AppColors.border_color,
) {
    MaterialDivider(
        modifier = modifier,
        thickness = thickness,
        color = color,
    )
}
