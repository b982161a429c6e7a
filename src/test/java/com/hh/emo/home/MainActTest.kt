package com.hh.emo.home

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.MainTabObservables
import com.hh.emo.base.service.MainTabDto
import com.hh.emo.home.module.main.view.MainAct
import com.xiaojinzi.component.impl.service.ServiceManager
import com.hh.emo.awaitNextStartedActivity
import com.hh.emo.signInWith
import com.hh.emo.user.module.user_detail.view.UserDetailAct
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class MainActTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        // a user, not a streamer: the home list is the streamers'
        signInWith(ApiServer.issueToken(ApiServer.addUser("小蓝", gender = "male")))
    }

    private fun openMain(): ActivityScenario<MainAct> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return ActivityScenario.launch(Intent(context, MainAct::class.java))
    }

    @Test
    fun tabBarSwitchesBetweenTheTabs() {
        openMain().use {
            compose.waitForIdle()
            // Square shows unless the store-review switch hides it
            compose.onNodeWithText("首页").assertExists()
            compose.onAllNodesWithText("消息")[0].assertExists()
            compose.onAllNodesWithText("我的").onLast().performClick()
            val tabs = ServiceManager.requiredGet(MainTabObservables::class.java)
            // the selected tab reaches the behavior flow through the app's scope
            compose.waitUntil(20_000) { tabs.tabIndexBehaviorObservableDto.value == MainTabDto.My }
            // the My page: the user's header and the wallet entry
            compose.waitUntil(20_000) { compose.onAllNodesWithText("我的金币").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("小蓝").assertExists()
            compose.onAllNodesWithText("消息").onLast().performClick()
            compose.waitUntil(20_000) { tabs.tabIndexBehaviorObservableDto.value == MainTabDto.Message }
        }
    }

    @Test
    fun homeTabListsTheStreamersOfTheSelectedLabel() {
        ApiServer.start()
        val anna = ApiServer.addUser("安娜", "female", role = "streamer")
        val bella = ApiServer.addUser("贝拉", "female", role = "streamer")
        ApiServer.users.getValue(anna).addProperty("location", "杭州")
        ApiServer.users.getValue(bella).addProperty("location", "成都")
        ApiServer.addLabel("女神", listOf(bella))
        // earlier tests' streamers are on the server too: these two come first, within the screen
        ApiServer.topped.addAll(0, listOf(anna, bella))
        // anna is signed in to the IM, bella is not
        ApiServer.imOnline.add(anna)
        openMain().use {
            compose.waitUntil(20_000) { compose.onAllNodesWithText("女神").fetchSemanticsNodes().isNotEmpty() }
            // the active tab lists every streamer
            compose.waitUntil(20_000) {
                listOf("杭州", "成都").all { compose.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            }
            // each card's online state
            compose.onAllNodesWithText("在线", useUnmergedTree = true).onFirst().assertExists()
            compose.onAllNodesWithText("离线", useUnmergedTree = true).onFirst().assertExists()
            // the label tab lists only its own
            compose.onNodeWithText("女神").performClick()
            compose.waitUntil(20_000) {
                compose.onAllNodesWithText("杭州", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() &&
                    compose.onAllNodesWithText("成都", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
            // tapping a streamer opens their profile
            compose.onNodeWithText("成都", useUnmergedTree = true).performClick()
            val started = awaitNextStartedActivity()
            assertEquals(UserDetailAct::class.java.name, started?.component?.className)
            assertEquals(bella, started?.getStringExtra("userId"))
        }
    }
}
