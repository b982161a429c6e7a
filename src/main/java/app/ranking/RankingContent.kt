/*
 * Draws the ranking screen as two layers stacked in one Box. The first layer is a header sized by
 * aspect ratio, holding a background image, a title, a two-tab chart switch and the top three
 * entries. The second layer is a rounded sheet listing the remaining ranks. Tab clicks write the
 * index into viewModel.tabIndex, while the highlighted tab is read from selectedChart.
 */
package app.ranking

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.colors.AppColors
import com.hh.emo.R
import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import com.xiaojinzi.support.ktx.notSupportError

/**
 * Every input arrives as a State holder, so reading its value here makes the screen recompose when
 * it changes. context is only passed on to TopThreeContent and RankingListContent.
 */
@Composable
fun RankingContent(
    selectedChart: State<Int>,
    viewModel: RankingViewModel,
    firstRanking: State<RankingVo?>,
    context: Context,
    secondRanking: State<RankingVo?>,
    thirdRanking: State<RankingVo?>,
    rankingList: State<List<RankingVo>>,
) {
    // Children are drawn in order, so the list Column below paints over this header box.
    Box(modifier = Modifier.fillMaxSize()) {
        // Height follows width: at ratio 0.9375, a 360dp-wide screen gets a 384dp header.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.9375f),
            contentAlignment = Alignment.TopCenter,
        ) {
            // 背景
            Image(
                painter = painterResource(R.drawable.home_square_bg1),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )

            // Title, tab switch and top three are stacked top to bottom with fixed spacers between
            // them.
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // 最具吸引力
                Spacer(modifier = Modifier.height(13.dp))
                Text(
                    text = stringResource(R.string.res_str_most_attractive),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1.copy(color = Color.White),
                )
                Spacer(modifier = Modifier.height(13.dp))

                // Clipping before the background rounds the translucent backing that sits behind
                // both tabs.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.3f))
                        .padding(horizontal = 3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only indices 0 and 1 occur, so the else branch of the label choice below is
                    // never reached.
                    repeat(2) { index ->
                        val isSelected = index == selectedChart.value
                        // The selected tab is clipped to a circle before its white background is
                        // drawn, so it shows as a white pill.
                        val selectedModifier = Modifier
                            .clip(CircleShape)
                            .clickable {
                                // Clicking stores the index in the view model, and the highlight
                                // moves when selectedChart reports the new value.
                                viewModel.tabIndex.value = index
                            }
                            .background(Color.White)
                            .padding(horizontal = 32.dp)
                        // Unselected tabs get no background of their own, so the backing's
                        // translucent white shows through.
                        val unselectedModifier = Modifier
                            .clickable {
                                viewModel.tabIndex.value = index
                            }
                            .padding(horizontal = 32.dp, vertical = 3.dp)
                        Text(
                            modifier = if (isSelected) selectedModifier else unselectedModifier,
                            text = when (index) {
                                0 -> stringResource(R.string.res_str_dayly_charts)
                                1 -> stringResource(R.string.res_str_weekly_charts)
                                else -> notSupportError()
                            },
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.subtitle2.copy(
                                color = if (isSelected) AppColors.primary else Color.White
                            ),
                        )
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                // 前三
                TopThreeContent(firstRanking, context, secondRanking, thirdRanking)
            }
        }

        // Its first child is an empty box with ratio 0.9868421, about 365dp tall at 360dp width.
        // The list therefore starts roughly 19dp above the header's 384dp bottom and overlaps it.
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // 为顶部区域留出空间
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.9868421f)
            )

            // Only the top corners keep the large shape's rounding. The items come from
            // RankingListContent's result, invoked on this LazyListScope.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(
                        MaterialTheme.shapes.large.copy(
                            bottomEnd = CornerSize(0.dp),
                            bottomStart = CornerSize(0.dp),
                        )
                    )
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = 0.dp),
            ) {
                // The ranks after the first three, from place four on.
                RankingListContent(rankingList, context).invoke(this)
            }
        }
    }
}
