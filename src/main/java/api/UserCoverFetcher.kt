/*
 * Calls execute() on the user cover request and maps a non-null body to UserCoverResDto. It
 * returns null when the body is absent.
 */
package api

import app.api.UserApiHolder
import com.hh.emo.lib.res.user.UserCoverResDto
import kotlinx.coroutines.CoroutineScope

class UserCoverFetcher {
    suspend fun CoroutineScope.fetch(): UserCoverResDto? = UserApiHolder.userApi.getUserCover().execute().body()?.let {
        UserCoverResDto(it.image,it.state,it.created_at)
    }
}
