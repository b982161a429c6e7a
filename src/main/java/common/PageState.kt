package common

import androidx.compose.runtime.Composable
import app.service.AudioPlayer
import app.support.initPageState
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import kotlinx.coroutines.flow.Flow

/** The page's view state, following its init state ([initPageState]). */
@Composable
fun collectPageState(pageInitState: Flow<PageInitState>, initial: PageInitState): ViewState =
    initPageState(pageInitState, initial)

/** Stops whatever the player plays. */
fun AudioPlayer.stopPlayback() = stop()
