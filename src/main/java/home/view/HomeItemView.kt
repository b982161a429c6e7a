package home.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.hh.emo.R
import com.hh.emo.lib.res.main.HomeItemDto
import theme.LocationTextColor
import kotlin.math.roundToInt

/**
 * A streamer on the home list: the photo, a status pill top-end, the location bottom-start and
 * the video price bottom-end. (Clean form of the decompiled HomeItemCardContent and
 * UserStatusContent lambdas.)
 */
@Composable
fun HomeItemView(
    home: HomeItemDto,
    onClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(clip = false)
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick),
    ) {
        val (statusRef, locationRef, priceRef) = createRefs()
        AsyncImage(
            model = home.photo,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Drawn after the photo, so the shade sits on top of it and the texts stay readable.
        androidx.compose.foundation.layout.Box(
            modifier = Modifier.fillMaxSize().background(photoOverlay)
        )
        // Null and unknown states fall back to the offline look; the label then shows three dashes.
        val brush = when (home.state) {
            "online" -> onlineStateBrush
            "chatting" -> chattingStateBrush
            else -> offlineStateBrush
        }
        val stateText = when (home.state) {
            "offline" -> stringResource(R.string.res_str_offline)
            "online" -> stringResource(R.string.res_str_online)
            "no_disturb" -> stringResource(R.string.res_str_no_disturb)
            "chatting" -> stringResource(R.string.res_str_chatting)
            else -> "---"
        }
        Text(
            text = stateText,
            modifier = Modifier
                .constrainAs(statusRef, EdgeLinkConstraints)
                .clip(CircleShape)
                .background(brush)
                .padding(horizontal = 6.dp, vertical = 0.dp),
            style = MaterialTheme.typography.body2.copy(color = Color.White, fontSize = 10.sp),
        )
        Text(
            text = home.location ?: "",
            modifier = Modifier.constrainAs(locationRef, TitleConstraints),
            style = TextStyle(color = LocationTextColor, fontSize = 11.sp, fontWeight = FontWeight.Normal),
        )
        // The price is rounded to a whole number, so 12.5 shows as 13; without one, two dashes.
        Text(
            text = stringResource(R.string.res_str_placeholder11, home.videoPrice?.roundToInt() ?: "--"),
            modifier = Modifier.constrainAs(priceRef, BadgeConstraints),
            style = TextStyle(color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Normal),
        )
    }
}

/** Darkens the photo's lower part under the location and price. */
val photoOverlay = Brush.verticalGradient(listOf(Color.Transparent, Color(0x66000000)))

val onlineStateBrush = Brush.horizontalGradient(listOf(Color(0xFF4CD964), Color(0xFF34C759)))

val chattingStateBrush = Brush.horizontalGradient(listOf(Color(0xFFFF8A65), Color(0xFFFF5C93)))

val offlineStateBrush = Brush.horizontalGradient(listOf(Color(0xFFAAAAAA), Color(0xFF888888)))
