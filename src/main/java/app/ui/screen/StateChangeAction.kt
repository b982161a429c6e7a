/*
 * Action that reads the match state at call time. While matching, it tries to finish the Activity;
 * after a failed match, it retries through the view model; in any other state it does nothing.
 */
package app.ui.screen

import android.content.Context
import androidx.compose.runtime.State
import app.rallalia.MatchState
import com.xiaojinzi.support.ktx.tryFinishActivity

internal class StateChangeAction(
    private val context: Context,
    private val viewModel: DelegatingScreenViewModel,
    private val state: State<MatchState>
) : () -> Unit {
    override fun invoke() {
        when (state.value) {
            MatchState.Matching -> {
                tryFinishActivity(context)
            }

            MatchState.MatchFailed -> {
                viewModel.retryMatch()
            }

            else -> {}
        }
    }
}
