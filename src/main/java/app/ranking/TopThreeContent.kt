/*
 * Draws the podium for the top three rankings inside one ConstraintLayout. Each place shows a
 * crown image, a round clickable avatar and the user's name, and a place is drawn only when its
 * state holds a value. The first avatar is the anchor: the second and third avatars are
 * constrained against iconOne, while each crown and name is constrained against its own avatar.
 */
package app.ranking

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.hh.emo.R
import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import theme.RankingColors
import widget.NetworkImage
import app.ranking.TopBottomOffsetConstraints as CrownOneConstraints
import app.ranking.TopBottomOffsetConstraintsAlt1 as CrownTwoConstraints
import app.ranking.TopBottomOffsetConstraints as CrownThreeConstraints
import app.ranking.CenterStartConstraints as IconTwoConstraints
import app.ranking.BottomEndConstraints as IconThreeConstraints
import app.ranking.StartAlignConstraints as NameOneConstraints
import app.ranking.StartAlignConstraintsAlt1 as NameTwoConstraints
import app.ranking.StartChainConstraints as NameThreeConstraints

/**
 * Each State's value is read inside this composable, so a change in any of the three rankings
 * recomposes the whole podium.
 */
@Composable
internal fun TopThreeContent(
    firstRanking: State<RankingVo?>,
    context: Context,
    secondRanking: State<RankingVo?>,
    thirdRanking: State<RankingVo?>
) {
    ConstraintLayout {
        // All nine refs are made up front, even for places left empty, so later constraints can
        // name iconOne whichever rankings are present.
        val (crownOne, crownTwo, crownThree, iconOne, iconTwo, iconThree, nameOne, nameTwo, nameThree) = createRefs()

        // remember, keyed on the ref, keeps the same constraint object across recompositions and
        // rebuilds it only when the key changes. The same pattern repeats for every constraint
        // below.
        firstRanking.value?.let { value ->
            val crownOneConstraints = remember(iconOne) { CrownOneConstraints(iconOne) }
            Image(
                painter = painterResource(R.drawable.home_crown_of_one),
                contentDescription = null,
                modifier = Modifier.size(40.dp, 33.dp).constrainAs(crownOne, crownOneConstraints)
            )
            // The modifier order draws a 2dp ring. The first clip and background paint a 70dp
            // coloured circle, the padding insets 2dp, and the second clip rounds the 66dp image.
            // clickable comes after the padding, so the click region is that inner area. Its
            // constraints are the shared TopAlignedConstraints, which takes no ref.
            NetworkImage(
                modifier = Modifier
                    .size(70.dp, 70.dp)
                    .clip(CircleShape)
                    .background(RankingColors.firstIconRing)
                    .padding(2.dp)
                    .clip(CircleShape)
                    .clickable(onClick = OpenUserDetailActionAlt1(context, value))
                    .constrainAs(iconOne, TopAlignedConstraints),
                url = value.userInfo.userIconUrl
            )
            val nameOneConstraints = remember(iconOne) { NameOneConstraints(iconOne) }
            // A null user name shows as an empty string, so the Text and its constraints are still
            // composed.
            Text(
                text = value.userInfo.userName ?: "",
                modifier = Modifier.constrainAs(nameOne, nameOneConstraints),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = Color.White, fontWeight = FontWeight.Bold)
            )
        }

        // Second place follows the same steps with a smaller avatar, the plain ring colour, and
        // its own crown image and crown constraint class.
        secondRanking.value?.let { value2 ->
            val crownTwoConstraints = remember(iconTwo) { CrownTwoConstraints(iconTwo) }
            Image(
                painter = painterResource(R.drawable.home_crown_of_two),
                contentDescription = null,
                modifier = Modifier.size(40.dp, 33.dp).constrainAs(crownTwo, crownTwoConstraints)
            )
            // This uses the same ring layering at 50dp: the 2dp padding leaves a 46dp image, and a
            // click opens this place's user.
            val iconModifier = Modifier
                .size(50.dp, 50.dp)
                .clip(CircleShape)
                .background(RankingColors.iconRing)
                .padding(2.dp)
                .clip(CircleShape)
                .clickable(onClick = OpenUserDetailActionAlt2(context, value2))
            // Keyed on iconOne because this avatar is placed against the first avatar, not against
            // its own crown or name.
            val iconTwoConstraints = remember(iconOne) { IconTwoConstraints(iconOne) }
            NetworkImage(
                modifier = iconModifier.constrainAs(iconTwo, iconTwoConstraints),
                url = value2.userInfo.userIconUrl
            )
            val nameTwoConstraints = remember(iconTwo) { NameTwoConstraints(iconTwo) }
            Text(
                text = value2.userInfo.userName ?: "",
                modifier = Modifier.constrainAs(nameTwo, nameTwoConstraints),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = Color.White, fontWeight = FontWeight.Bold)
            )
        }

        // Third place uses the same constraint class for its crown as first place, while its
        // avatar and name use classes of their own.
        thirdRanking.value?.let { value3 ->
            val crownThreeConstraints = remember(iconThree) { CrownThreeConstraints(iconThree) }
            Image(
                painter = painterResource(R.drawable.home_crown_of_three),
                contentDescription = null,
                modifier = Modifier.size(40.dp, 33.dp).constrainAs(crownThree, crownThreeConstraints)
            )
            val iconModifier = Modifier
                .size(50.dp, 50.dp)
                .clip(CircleShape)
                .background(RankingColors.iconRing)
                .padding(2.dp)
                .clip(CircleShape)
                .clickable(onClick = OpenUserDetailActionAlt3(context, value3))
            // Also anchored to iconOne, like the second avatar, so both lower places are laid out
            // relative to first place.
            val iconThreeConstraints = remember(iconOne) { IconThreeConstraints(iconOne) }
            NetworkImage(
                modifier = iconModifier.constrainAs(iconThree, iconThreeConstraints),
                url = value3.userInfo.userIconUrl
            )
            val nameThreeConstraints = remember(iconThree) { NameThreeConstraints(iconThree) }
            Text(
                text = value3.userInfo.userName ?: "",
                modifier = Modifier.constrainAs(nameThree, nameThreeConstraints),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = Color.White, fontWeight = FontWeight.Bold)
            )
        }
    }
}
