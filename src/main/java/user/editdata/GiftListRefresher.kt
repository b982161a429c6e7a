/*
 * Loads the current user's received gifts through AppApi and emits the filtered list into the use
 * case's giftsFlow.
 */
package user.editdata

import app.service2.AppApi
import app.service2.UserService
import app.service2.VideoCallDirection
import c0.c1_2
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.n_2

class GiftListRefresher(private val useCase: EditDataUseCaseImpl) {

    suspend fun refreshGiftList() {
        // The user id is read from what c1_2.F returns for the UserService's
        // userInfoObservableDto, and n_2.f() is used when that is null.
        val uid = (c1_2.F(
            ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto
        ) ?: n_2.f()).userId
        // Only received gifts with a positive count, at most four of them
        useCase.giftsFlow.emit(
            ServiceManager.requiredGet(AppApi::class.java).getGiftList(
                uid = uid,
                direction = VideoCallDirection.Received
            ).filter { it.count > 0 }.take(4)
        )
    }
}
