package app.invite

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import com.hh.emo.lib.res.main.SettingResDto
import com.hh.emo.lib.res.user.ShareInviteResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import format.formatAmount

/**
 * The invite page's content over [DelegatingShareInviteUseCase]: the header picture, the card with
 * the number of invited users (opens them) and the income they brought (its details open from the
 * link below), the invite button (shares the invite link) and the share rules of the setting.
 * The clean form of InviteShareContent, a raw decompiled composable of the same page.
 */
@Composable
fun InviteContent(
    vm: DelegatingShareInviteUseCase,
    context: Context,
    userInfoState: State<UserInfoResDto?>,
    settingState: State<SettingResDto?>,
) {
    // Null until the statistics arrive; the card then shows 0 and 0.
    val shareInvite: ShareInviteResDto? by vm.shareInvite.collectAsState(initial = null)
    Box(modifier = Modifier.fillMaxSize().background(InviteColors.pageBackground)) {
        // Background layer: the header picture over the page colour
        Image(
            painter = painterResource(id = R.drawable.emo_res_bg12),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.9375f),
            contentScale = ContentScale.FillWidth,
        )
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.fillMaxWidth().aspectRatio(1.5182186f))
            // Invite statistics card
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp)
                    .clip(MaterialTheme.shapes.medium)
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = R.string.res_str_desc87),
                    style = MaterialTheme.typography.subtitle1.copy(color = InviteColors.titleText, fontSize = 16.sp),
                )
                Spacer(modifier = Modifier.height(32.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .clip(MaterialTheme.shapes.small)
                        .background(InviteColors.statsBackground)
                        .padding(vertical = 18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the count column opens a page.
                    Column(
                        modifier = Modifier.weight(1f).clickable(onClick = InviteCountClick(context)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = stringResource(id = R.string.res_str_desc88),
                                style = MaterialTheme.typography.body2.copy(color = InviteColors.labelText),
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            Image(
                                painter = painterResource(id = R.drawable.res_arrow_right2),
                                contentDescription = null,
                                modifier = Modifier.size(width = 6.dp, height = 10.dp),
                            )
                        }
                        Text(
                            text = (shareInvite?.count ?: 0).toString(),
                            style = MaterialTheme.typography.h6.copy(color = InviteColors.valueText),
                        )
                    }
                    Image(
                        painter = painterResource(id = R.drawable.emo_res_line1),
                        contentDescription = null,
                        modifier = Modifier.size(width = 1.dp, height = 36.dp),
                    )
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(id = R.string.res_str_desc89),
                            style = MaterialTheme.typography.body2.copy(color = InviteColors.labelText),
                        )
                        Text(
                            text = formatAmount(shareInvite?.profit ?: 0.0f),
                            style = MaterialTheme.typography.h6.copy(color = InviteColors.valueText),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(13.dp))
                Text(
                    text = stringResource(id = R.string.res_str_desc90),
                    modifier = Modifier.clickable(onClick = InviteDetailClick(context)),
                    style = MaterialTheme.typography.body2.copy(color = InviteColors.linkText),
                )
                Spacer(modifier = Modifier.height(35.dp))
                // Invite button
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp)
                        .aspectRatio(4.375f)
                        .clickable(onClick = InviteNowClick(userInfoState, settingState, context)),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.emo_res_bg14),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                    )
                    Text(
                        text = stringResource(id = R.string.res_str_immediately_invite),
                        style = MaterialTheme.typography.subtitle1.copy(color = Color.White),
                    )
                }
                Spacer(modifier = Modifier.height(18.dp))
            }
            Spacer(modifier = Modifier.height(32.dp))
            // Share rules: the rule text in its box, the title over the box's top edge
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                Text(
                    text = settingState.value?.shareRule ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(InviteColors.ruleBackground)
                        .padding(start = 20.dp, end = 20.dp, top = 38.dp, bottom = 20.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body2.copy(color = Color.White),
                )
                Box(modifier = Modifier.size(width = 200.dp, height = 40.dp), contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(id = R.drawable.emo_res_bg13),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                    )
                    Text(
                        text = stringResource(id = R.string.res_str_desc92),
                        style = MaterialTheme.typography.subtitle1.copy(color = Color.White, fontSize = 16.sp),
                    )
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
