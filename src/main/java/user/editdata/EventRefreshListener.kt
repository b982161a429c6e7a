package user.editdata

import com.xiaojinzi.support.ktx.n_2

class EventRefreshListener(private val useCase: EditDataUseCaseImpl) {

    // Reloads the matching part of the profile when a refresh flag arrives
    suspend fun onEvent(obj: Any?) {
        // Flags are matched by string equality. Any other object, including null, is ignored.
        when {
            obj == "EmoUserImageRefreshEventFlag" -> {
                n_2.b { useCase.refreshUserImages() }
            }

            obj == "EmoUserVideoRefreshEventFlag" -> {
                n_2.b { useCase.refreshUserVideos() }
            }

            obj == "EmoUserCoverRefreshEventFlag" -> {
                n_2.b { useCase.refreshUserCover() }
            }
        }
    }
}
