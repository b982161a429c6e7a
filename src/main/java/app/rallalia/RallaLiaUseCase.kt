/*
 * Declares what the match screen's logic exposes: partner user info, match state, and a way to
 * retry matching.
 */
package app.rallalia

import com.hh.emo.lib.res.user.UserInfoResDto
import usecase.PagingStateUseCase
import app.mvvm.UiController
import kotlinx.coroutines.flow.Flow

interface RallaLiaUseCase : PagingStateUseCase, UiController {
    fun userInfoFlow(): Flow<UserInfoResDto?>
    fun matchStateFlow(): Flow<MatchState>
    fun retryMatch()
}
