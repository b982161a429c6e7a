/*
 * Builds one home item card inside a constraint layout. It draws full-size photo and overlay
 * images, a pill-shaped status label at top-end, the location at bottom-start and the video price
 * at bottom-end. The dto's state string picks both the status brush and its localized label. Like
 * StreamerRocketContent, it resets the shared scope on each pass and calls onClick when
 * helpersHashCode differs from the value taken before reset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package home.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.hh.emo.R
import com.hh.emo.lib.res.main.HomeItemDto
import components.EmoImage
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import theme.LocationTextColor

class UserStatusContent(
	val layoutScope: ConstraintLayoutScope,
	val onClick: () -> Unit,
	val dto: HomeItemDto,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, changed: Int) {
		// Uses the same skip test as StreamerRocketContent: changed 0x02 with a skipping composer
		// jumps to the group end.
		if (changed and 0x0B xor 0x02 != 0 || !composer.skipping) {
			val helpersHashCode = layoutScope.helpersHashCode
			layoutScope.reset()
			val refs = layoutScope.createRefs()
			val statusRef = refs.component1()
			val locationRef = refs.component2()
			val priceRef = refs.component3()
			val modifier = Modifier
			val photoModifier = modifier.fillMaxSize()

			// 正常显示图片
			EmoImage(photoModifier, null, null, null, null, dto.photo, null, 1, composer, 12582912, 94)

			// Drawn after the photo, so the overlay sits on top of it.
			EmoImage(modifier.fillMaxSize(), null, null, null, null, photoOverlay, null, 0, composer, 262144, 222)

			val statusModifier = with(layoutScope) { modifier.constrainAs(statusRef, EdgeLinkConstraints) }
			// Clipping to CircleShape before the background makes the fill pill-shaped. Padding
			// applied after it keeps the 6 dp inset inside the colored area.
			val clipped = statusModifier.clip(CircleShape)
			val state = dto.state
			// online and chatting get their own brushes. offline, no_disturb, null and any unknown
			// state all use the offline brush.
			val brush = when (state) {
				"offline" -> offlineStateBrush
				"online" -> onlineStateBrush
				"no_disturb" -> offlineStateBrush
				"chatting" -> chattingStateBrush
				null -> offlineStateBrush
				else -> offlineStateBrush
			}
			val statusTextModifier = clipped.background(brush).padding(horizontal = 6.dp, vertical = 0.dp)
			val state1 = dto.state
			val s = when (state1) {
				"offline" -> {
					composer.startReplaceableGroup(1770827404)
					val r = stringResource(R.string.res_str_offline, composer, 0)
					composer.endReplaceableGroup()
					r
				}

				"online" -> {
					composer.startReplaceableGroup(1770827549)
					val r = stringResource(R.string.res_str_online, composer, 0)
					composer.endReplaceableGroup()
					r
				}

				"no_disturb" -> {
					composer.startReplaceableGroup(1770827845)
					val r = stringResource(R.string.res_str_no_disturb, composer, 0)
					composer.endReplaceableGroup()
					r
				}

				"chatting" -> {
					composer.startReplaceableGroup(1770827695)
					val r = stringResource(R.string.res_str_chatting, composer, 0)
					composer.endReplaceableGroup()
					r
				}

				else -> {
					// Unknown or null states show a dash placeholder. The empty group keeps the
					// group structure the same as in the other branches.
					composer.startReplaceableGroup(1770827970)
					composer.endReplaceableGroup()
					"---"
				}
			}
			val style = composer.consume(LocalTypography).j
			val textColor = Color.d
			Text(
				s, statusTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
				style.copy(color = textColor, fontSize = 10.sp)
				, composer, 0, 0, 0x7ffc
			)

			val locationModifier = with(layoutScope) { modifier.constrainAs(locationRef, TitleConstraints) }
			val location = dto.location
			// A null location shows as empty text.
			val s2 = location ?: ""
			val fontWeight = FontWeight.g
			Text(
				s2, locationModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
				TextStyle(color = LocationTextColor, fontSize = 11.sp, fontWeight = fontWeight)
				, composer, 0, 0, 0x7ffc
			)

			val priceModifier = with(layoutScope) { modifier.constrainAs(priceRef, BadgeConstraints) }
			val os = arrayOfNulls<Any>(1)
			// videoPrice is rounded to the nearest Int, so 29.6 becomes 30. A null price goes into
			// the same format string as "--".
			val sa: Any = dto.videoPrice?.roundToInt() ?: "--"
			os[0] = sa
			val s3 = stringResource(R.string.res_str_placeholder11, os, composer)
			Text(
				s3, priceModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
				TextStyle(color = textColor, fontSize = 11.sp, fontWeight = fontWeight)
				, composer, 0, 0, 0x7ffc
			)
			// Invokes onClick only when this pass changed the scope's helpers hash.
			if (layoutScope.helpersHashCode != helpersHashCode) {
				onClick()
			}
		} else composer.skipToGroupEnd()
	}
}
