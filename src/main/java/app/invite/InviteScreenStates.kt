package app.invite

import androidx.compose.runtime.State
import com.hh.emo.lib.res.main.SettingResDto

/** The invite page's view model under the name its raw content ([InviteShareContent]) gives it. */
typealias CanSendCodeState = DelegatingShareInviteUseCase

/** The states the invite page's raw content reads. */
object InviteScreenStates {
    /** The app settings that [state] holds now (their share rules), or null before they are loaded. */
    fun settingOf(state: State<SettingResDto>): SettingResDto? = state.value
}
