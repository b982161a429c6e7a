/*
 * Covers a streamer's moments. One test seeds Ub1Routes.moments and checks that MyStateAct lists
 * each moment with its audit label. One test types text into StateCreateAct and publishes it, then
 * checks the stored moment and the success message. The last test routes to "user/stateCreate" as
 * a non-streamer and expects the route's interceptor to refuse with a message. The @Before method
 * signs in a streamer and loads their user info.
 */
package com.hh.emo.user.ub1

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.user.module.my_state.view.MyStateAct
import com.hh.emo.user.module.state_create.view.StateCreateAct
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.Ub1Routes
import java.util.concurrent.CopyOnWriteArrayList

/** A streamer's moments: the list of their own, publishing and deleting, through the app's pages and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MomentsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小红", gender = "female", role = "streamer")
        signInWith(ApiServer.issueToken(userId))
        ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
    }

    /**
     * Builds one moment the way the server stores it: a fixed created_at in seconds and an empty
     * media list, so only id, state and content vary.
     */
    private fun moment(id: String, state: String, content: String) = mapOf(
        "id" to id, "state" to state, "content" to content, "created_at" to 1_700_000_000L, "media" to emptyList<Any>(),
    )

    /**
     * Waits up to 20 seconds for a node whose text is exactly the given text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun myStateListsTheOwnMomentsWithTheirAuditState() {
        // One moment in the "succeed" state and one in "wait_audit", so each audit label has a row
        // to appear on.
        Ub1Routes.moments[userId] = CopyOnWriteArrayList(listOf(moment("m1", "succeed", "今天天气真好"), moment("m2", "wait_audit", "晚上开播")))
        ActivityScenario.launch<MyStateAct>(Intent(ApplicationProvider.getApplicationContext(), MyStateAct::class.java)).use {
            waitForText("晚上开播")
            compose.onNodeWithText("今天天气真好").assertExists()
            // Each of the two states must show its own label: "已通过" for succeed and "审核中" for
            // wait_audit.
            compose.onNodeWithText("已通过").assertExists()
            compose.onNodeWithText("审核中").assertExists()
        }
    }

    @Test
    fun stateCreatePublishesTheTextForAudit() {
        ActivityScenario.launch<StateCreateAct>(Intent(ApplicationProvider.getApplicationContext(), StateCreateAct::class.java)).use {
            waitForText("发布动态")
            // The only node that accepts text input is taken as the content field.
            compose.onNode(hasSetTextAction()).performTextInput("第一次开播，欢迎来玩")
            compose.onNodeWithText("发布").performClick()
            awaitUntil { Ub1Routes.moments[userId]?.isNotEmpty() == true }
            // single() fails if the click stored more than one moment.
            val posted = Ub1Routes.moments.getValue(userId).single()
            assertEquals("第一次开播，欢迎来玩", posted["content"])
            // A new moment starts in the wait_audit state.
            assertEquals("wait_audit", posted["state"])
            // the page tells that the state waits for audit
            waitForText("发布成功，审核通过后将展示在动态中")
        }
    }

    @Test
    fun stateCreateRouteRefusesAUserWhoIsNotAStreamer() = runBlocking {
        // A second, non-streamer user; this local userId shadows the field, and signing in
        // replaces the streamer's session for this test.
        val userId = ApiServer.addUser("小明", gender = "male")
        signInWith(ApiServer.issueToken(userId))
        ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
        val errors = CopyOnWriteArrayList<Throwable>()
        // the route runs the page's interceptor, which refuses before anything opens
        Router.with(ApplicationProvider.getApplicationContext()).hostAndPath("user/stateCreate")
            .navigate(object : Callback {
                // Any success means the interceptor let the route through, which fails the test.
                override fun onSuccess(result: RouterResult) = throw AssertionError("the route went on")
                override fun onError(errorResult: RouterErrorResult) {
                    // The callback may arrive on another thread, so errors are collected in a
                    // CopyOnWriteArrayList and polled below.
                    errors.add(errorResult.error)
                }
            })
        awaitUntil { errors.isNotEmpty() }
        // single() also checks that the refusal was reported only once.
        assertEquals("您不是主播，无法创建状态", errors.single().message)
    }
}
