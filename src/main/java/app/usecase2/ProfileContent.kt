/*
 * Draws a profile card in Compose: a tappable header row with the user's avatar, name and one-line
 * signature, then an optional report row and a blacklist row, each ending in a right-arrow icon.
 * invoke collects the user from the delegate's flow and hands it to ProfileCardBody together with
 * the State given to the constructor. The header and the report action read the collected user,
 * while only the constructor's State decides whether the report row appears. Clicks go to action
 * objects built from the delegate or user State plus the Context kept by the class.
 */
package app.usecase2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.hh.emo.lib.res.user.UserInfoResDto
import io.clickableItem
import app.colors.colorTextPrimary as textPrimary
import app.colors.colorTextSecondary as textSecondary
import androidx.compose.runtime.collectAsState
import app.dialog.ui.loadImage

/**
 * Holds the Context passed into every click action and a user State that only gates the report
 * row; neither is changed here.
 */
class ProfileContent(
    private val context: Context,
    private val userState: State<UserInfoResDto?>,
) {
    /**
     * Works as an extension on BoxScope, so it can only be called inside a Box; the delegate
     * supplies the user flow and receives header and blacklist clicks.
     */
    @Composable
    operator fun BoxScope.invoke(vm: CommonUseCaseDelegate) {
        // Starts as null until the flow emits, so the first frames show an empty name and
        // signature and pass no avatar data.
        val userInfo = vm.getUserInfoFlow().collectAsState(initial = null)

        val mod = Modifier

        Column(modifier = mod.fillMaxSize()) {
            Spacer(modifier = mod.height(10.dp))
            Card(
                mod.fillMaxWidth().padding(horizontal = 0.dp, vertical = 0.dp),
                shape = MaterialTheme.shapes.large,
            ) {
                // Argument order matters here: the collected flow value becomes userState, while
                // the constructor's State becomes userInfoState.
                ProfileCardBody(delegate = vm, context = context, userState = userInfo, userInfoState = userState)
            }
        }
    }

    @Composable
    private fun ProfileCardBody(
        delegate: CommonUseCaseDelegate,
        context: Context,
        userState: State<UserInfoResDto?>,
        userInfoState: State<UserInfoResDto?>,
    ) {
        val mod = Modifier

        Column(modifier = mod.fillMaxWidth().padding(horizontal = 0.dp, vertical = 12.dp)) {
            // Padding comes after clickableItem in the chain, so the 12dp side insets lie inside
            // the touch area.
            Row(
                modifier = mod
                    .clickableItem(onClick = OnContextAction(delegate, context))
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar is clipped to a 50dp circle; when no user is present, a null URL is
                // passed straight to loadImage.
                loadImage(
                    modifier = mod.size(50.dp).clip(CircleShape),
                    data = unwrapUser(user = userState)?.userIconUrl,
                )
                Spacer(modifier = mod.width(14.dp))
                // Weight 1 lets the text column take all width left after the avatar, spacer and
                // arrow, which keeps the arrow at the row's end.
                Column(modifier = mod.weight(1f, fill = true).wrapContentHeight()) {
                    // Reading the State value here subscribes this composable, so the name updates
                    // when the flow emits; a missing user gives an empty string.
                    val name = unwrapUser(user = userState)?.userName ?: ""
                    Text(
                        name,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = textPrimary),
                    )
                    Spacer(modifier = mod.height(6.dp))
                    val signature = unwrapUser(user = userState)?.userSignature ?: ""
                    // Long signatures are cut to one line with an ellipsis, so the header keeps
                    // exactly two lines of text.
                    Text(
                        signature,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2.copy(color = textSecondary),
                    )
                }
                Image(painterResource(com.hh.emo.R.drawable.res_arrow_right1), null, mod.size(14.dp))
            }
            Spacer(modifier = mod.height(10.dp))

            // Null when the constructor's State holds no user, in which case the comparison below
            // is false and the report row is skipped.
            val isUser = userInfoState.value?.isUser()

            if (isUser == true) {
                // The report action gets the collected user State rather than userInfoState, so it
                // sees whatever the flow last emitted.
                Row(
                    modifier = mod
                        .clickableItem(onClick = ReportUserAction(userState, context))
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val reportTitle = stringResource(
                        id = com.hh.emo.R.string.res_str_report,
                    )

                    Text(
                        reportTitle,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(color = textPrimary),
                    )
                    // The weighted spacer fills the gap and pushes the arrow to the right edge.
                    Spacer(modifier = mod.weight(1f, fill = true))
                    Image(painterResource(com.hh.emo.R.drawable.res_arrow_right1), null, mod.size(14.dp))
                }
            }
            // The blacklist row is shown whatever isUser is.
            Row(
                modifier = mod
                    .clickableItem(onClick = OnOpenAction(delegate, context))
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val blackListTitle = stringResource(
                    id = com.hh.emo.R.string.res_str_blacklist1,
                )

                Text(
                    blackListTitle,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = textPrimary),
                )
                Spacer(modifier = mod.weight(1f, fill = true))
                Image(painterResource(com.hh.emo.R.drawable.res_arrow_right1), null, mod.size(14.dp))
            }
        }
    }

    companion object {
        /**
         * Plain read of the current value; calling it from composable code is what registers the
         * dependency that triggers recomposition.
         */
        private fun unwrapUser(user: State<UserInfoResDto?>): UserInfoResDto? = user.value
    }
}
