package com.hh.emo.user.visitors

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.google.gson.JsonObject
import com.hh.emo.signInWith
import com.hh.emo.user.module.user_detail.view.UserDetailAct
import com.hh.emo.user.module.visitors.view.VisitorsAct
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** Visitors (J26): a user who opened a streamer's page is on the streamer's visitors page. */
@RunWith(RobolectricTestRunner::class)
class VisitorsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun signIn(userId: String) = runBlocking {
        signInWith(ApiServer.issueToken(userId))
        ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aUserWhoOpenedTheStreamersPageShowsOnHerVisitorsPage() {
        ApiServer.start()
        val streamer = ApiServer.addUser("小红", gender = "female", role = "streamer")
        val visitor = ApiServer.addUser("小蓝", gender = "male")
        signIn(visitor)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<UserDetailAct>(Intent(context, UserDetailAct::class.java).putExtra("targetUserId", streamer)).use {
            waitForText("ID：$streamer")
        }
        // the streamer is a VIP, who sees her visitors in full
        ApiServer.users.getValue(streamer).apply {
            addProperty("is_vip", true)
            add("vip", JsonObject().apply { addProperty("state", "active"); addProperty("expired_at", "2099-01-01 00:00:00") })
        }
        signIn(streamer)
        // each fetch of her page by the visitor counts (the page loads it at its start and on its first init)
        val fetches = ApiServer.calls.count {
            it.method == "GET" && it.path == "v1/users/$streamer" && runCatching { ApiServer.userOf(it) }.getOrNull() == visitor
        }
        ActivityScenario.launch(VisitorsAct::class.java).use {
            waitForText("看过你 $fetches 次")
            waitForText("小蓝")
        }
    }
}
