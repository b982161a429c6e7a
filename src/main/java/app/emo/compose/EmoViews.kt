/*
 * Draws two small chips: a level badge whose colour and icon are picked from the level by
 * thresholds, and a status pill whose label and colours come from a fixed set of status keys. Both
 * are stateless composables that take all input as parameters and size to their content by
 * default.
 */
package app.emo.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import io.clipRound
import theme.EmoColors

// 基础布局 - 等级标签
@Composable
fun EmoLevelBadge(
    modifier: Modifier = Modifier.wrapContentSize(),
    // 是否为选中状态(区分颜色)
    isSelected: Boolean = false,
    // 等级
    level:Int = 0
) {
    // Both children share the CenterStart alignment, so the 16dp icon overlaps the left end of the
    // text pill; the text's 18dp start padding leaves room for it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        // The pill is a circle shape with the top-end corner cut down to 1 percent, so it is
        // almost square.
        Text(
            modifier = Modifier
                .clip(CircleShape.copy(topEnd = CornerSize(1)))
                .background(
                    color = if (isSelected) {
                        // The first matching branch wins, checked from the top: 1–3 star, 4–6
                        // moon, 7–9 sun, 10–12 diamond, 13 and up crown. For example, level 8
                        // fails the 13 and 10 checks and stops at 7. Zero and negative levels also
                        // get the star colour.
                        when {
                            level >= 13 -> EmoColors.levelCrownColor
                            level >= 10 -> EmoColors.levelDiamondColor
                            level >= 7 -> EmoColors.levelSunColor
                            level >= 4 -> EmoColors.levelMoonColor
                            level >= 1 -> EmoColors.levelStarColor
                            else -> EmoColors.levelStarColor
                        }
                    } else {
                        // Unselected badges use one colour for every level; only the icon still
                        // varies by band.
                        EmoColors.levelUnselectedColor
                    },
                )
                .padding(start = 18.dp, end = 8.dp),
            text = level.toString(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2.copy(
                color = EmoColors.levelTextColor,
                fontSize = 10.sp,
            ),
        )
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(id =  if (isSelected) {
                // These are the same thresholds as the background colour, so colour and icon
                // always fall in the same band; keep both when blocks in step when adding a tier.
                when {
                    level >= 13 -> R.drawable.emo_res_crown1_selected
                    level >= 10 -> R.drawable.emo_res_diamond1_selected
                    level >= 7 -> R.drawable.emo_res_sun1_selected
                    level >= 4 -> R.drawable.emo_res_moon1_selected
                    level >= 1 -> R.drawable.emo_res_star1_selected
                    else -> R.drawable.emo_res_star1_selected
                }
            } else {
                // Unselected icons use the plain drawable of the same band; level 0 still shows
                // the star.
                when {
                    level >= 13 -> R.drawable.emo_res_crown1
                    level >= 10 -> R.drawable.emo_res_diamond1
                    level >= 7 -> R.drawable.emo_res_sun1
                    level >= 4 -> R.drawable.emo_res_moon1
                    level >= 1 -> R.drawable.emo_res_star1
                    else -> R.drawable.emo_res_star1
                }
            }),
            contentDescription = null
        )
    }
}

// 基础布局 - EmoStatus
@Composable
fun EmoStatusText(
    modifier: Modifier = Modifier.wrapContentSize(),
    status: String? = null,
) {
    // Maps the status key to a label, a background and a dot/text colour. Each background is its
    // base colour at 11 percent alpha. Any other key, null included, shows the literal "---" with
    // the offline colours.
    val (statusText, statusBgColor, textColor) = when (status) {
        "online" -> Triple(
            stringResource(id = R.string.res_str_online),
            EmoColors.onlineBackgroundColor.copy(alpha = 0.11f),
            EmoColors.onlineTextColor
        )

        "offline" -> Triple(
            stringResource(id = R.string.res_str_offline),
            EmoColors.offlineBackgroundColor.copy(alpha = 0.11f),
            EmoColors.offlineTextColor
        )

        "no_disturb" -> Triple(
            stringResource(id = R.string.res_str_no_disturb),
            EmoColors.noDisturbColor.copy(alpha = 0.11f),
            EmoColors.noDisturbColor
        )

        "chatting" -> Triple(
            stringResource(id = R.string.res_str_chatting),
            EmoColors.chattingColor.copy(alpha = 0.11f),
            EmoColors.chattingColor
        )

        else -> Triple("---", EmoColors.offlineBackgroundColor.copy(alpha = 0.11f), EmoColors.offlineTextColor)
    }

    // The 3dp dot uses the same colour as the text, with a 2dp spacer between them. Vertical
    // padding is zero, so the text sets the row height.
    Row(
        modifier = modifier
            .clipRound()
            .background(statusBgColor)
            .padding(horizontal = 4.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Box(
                modifier = Modifier
                    .size(3.dp)
                    .clipRound()
                    .background(textColor)
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = statusText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(
                    color = textColor,
                    fontSize = 10.sp,
                ),
            )
        },
    )
}
