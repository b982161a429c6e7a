/*
 * Keeps a user list and a set of selected ids that starts, via SelectedUserIdsFlow, as every id in
 * the list; toggleSelect swaps in an edited copy of that set. goNext greets the selected users,
 * caches the free card count and routes to the card page inside one loading job. UI calls are
 * delegated to the given uiController.
 */
package app.jallalix

import android.content.Context
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.service2.AppCacheService
import feedback.ChatEntryType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

class JallaLixUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController, JallaLixUseCase {

    private val userList: x_2<List<UserInfoResDto>> = z_2.a()
    /**
     * Every user is selected when the list arrives; toggleSelect sets a changed copy.
     */
    val selectedUserIds: b0_2<Set<String>> = h0_2.n(
        SelectedUserIdsFlow(userList.valueStateFlow),
        LinkedHashSet<String>(),
        scope
    ) as b0_2<Set<String>>

    /**
     * Releases the base use case first, then the delegated uiController, so one call frees both.
     */
    override fun release() {
        super<CommonBaseUseCase>.release()
        uiController.release()
    }

    override fun getUserList(): x_2<List<UserInfoResDto>> {
        return userList
    }

    override fun goNext(context: Context) {
        executeJobWithLoading {
            // Any Exception from reading the selection or from sayHello is swallowed, so the card
            // lookup and navigation still run.
            try {
                val selectedId = selectedUserIds.first()
                val appApi = ServiceManager.requiredGet(AppApi::class.java)
                // Keeps list order and drops selected ids no longer in the list: users [A, B, C]
                // with selection {C, A, X} give ids [A, C].
                val selectedUsers = userList.value.filter { selectedId.contains(it.userId) }
                val ids = selectedUsers.map { it.userId }
                appApi.sayHello(
                    ids
                )
            } catch (e: Exception) {
                // 打招呼失败时忽略，继续获取私聊卡
            }

            /* 更新缓存的私聊卡的次数 */
            val freePrivateChatsCount =
                ServiceManager.requiredGet(AppApi::class.java).getFreeCard()?.times?.toInt()
            // A null card or null times leaves the cached count as it was; a failure in
            // getFreeCard is not caught in this block, so the navigation below does not run.
            if (freePrivateChatsCount != null) {
                w_2.a.a(
                    "获取私聊卡的次数: $freePrivateChatsCount",
                    "JallaLixUseCase"
                )
                ServiceManager.requiredGet(AppCacheService::class.java)
                    .setVideoCardInfo(freePrivateChatsCount)
            }

            w_2.a.a(
                "goNext 获取私聊卡 成功",
                "JallaLixUseCase"
            )

            Router.with(context)
                .hostAndPath("videoCall/experienceCardUse")
                .putSerializable("from", ChatEntryType.CHAT_UP)
                .forward {
                    // Finishing the activity is attempted in the forward callback rather than
                    // before routing.
                    tryFinishActivity(context)
                }
        }
    }

    override fun toggleSelect(userId: String) {
        scope.launch(r_2()) {
            // A changed copy is assigned: the set in place may be read-only (the ids of a list of
            // one user come as a singleton set).
            val newSet = LinkedHashSet(selectedUserIds.value)
            // Example: from {A, B}, toggling B gives {A}; toggling D then gives {A, D}, with D
            // placed last.
            if (newSet.contains(userId)) newSet.remove(userId) else newSet.add(userId)
            selectedUserIds.value = newSet
        }
    }

}
