/*
 * Runs a streamer's recommended users page under Robolectric against ApiServer. `@Before` signs in
 * a new streamer and refreshes the cached profile before any page opens. Tests seed users, deposit
 * orders or permissions on the server first. Some then refresh `AppCacheService` so the page sees
 * those permissions. Each test then checks the lists, a refusal toast, or the greeting that
 * reaches `Uc1Routes`. For the greeting, the text picker that the page starts for a result is
 * answered by hand through Robolectric's shadow.
 */
package com.hh.emo.user.uc1

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.AppCacheService
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.chat.module.say_hello_select1.view.SayHelloSelect1Act
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.hh.emo.user.module.user_recommended.view.UserRecommendedAct
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.Uc1Routes
import server.UserRoutes

/** The recommended users page of a streamer: new and recharged users, and the bulk greeting. */
@RunWith(RobolectricTestRunner::class)
class UserRecommendedTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var streamerId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        streamerId = ApiServer.addUser("主播小红", gender = "female", role = "streamer")
        signInWith(ApiServer.issueToken(streamerId))
        ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
    }

    /**
     * `substring = true` lets a name match even when it sits inside longer text on a row.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun open() = ActivityScenario.launch<UserRecommendedAct>(
        Intent(ApplicationProvider.getApplicationContext(), UserRecommendedAct::class.java)
    )

    @Test
    fun listsTheNewUsersAndTheRechargedUsers() {
        ApiServer.addUser("新人小绿", gender = "male")
        val payer = ApiServer.addUser("老板小紫", gender = "male")
        // Only this user gets a paid deposit order. The test expects that order to put them on the
        // recharged tab, while the other user is only awaited on the first tab.
        UserRoutes.depositOrders.add(UserRoutes.DepositOrder("o-$payer", payer, "d1", "p1", paid = true))
        open().use {
            waitForText("新人小绿")
            compose.onNodeWithText("充值用户").performClick()
            waitForText("老板小紫")
        }
    }

    @Test
    fun greetingWithoutThePermissionIsRefusedAndSendsNothing() {
        ApiServer.addUser("新人小绿", gender = "male")
        // The cache is refreshed while the streamer has no entry in `Uc1Routes.permissions`, so
        // the page holds no bulk greeting permission.
        ServiceManager.requiredGet(AppCacheService::class.java).refreshAnchorPermissions()
        open().use {
            waitForText("新人小绿")
            compose.onNodeWithText("一键打招呼").performClick()
            awaitUntil { ShadowToast.getTextOfLatestToast() == "暂无一键打招呼权限" }
            assertEquals("暂无一键打招呼权限", ShadowToast.getTextOfLatestToast())
            // No greeting from this streamer may reach the server when the permission is missing.
            assertTrue(Uc1Routes.greetings.none { it.from == streamerId })
        }
    }

    @Test
    fun greetingWithThePermissionSendsTheTextPickedOnTheSheet() {
        val user = ApiServer.addUser("新人小绿", gender = "male")
        // `getOrPut` creates the streamer's permission set on first use. The cache refresh must
        // come after this grant and before `open()`, so the permissions the page reads include it.
        Uc1Routes.permissions.getOrPut(streamerId) { mutableSetOf() }.add("one_click_say_hello")
        ServiceManager.requiredGet(AppCacheService::class.java).refreshAnchorPermissions()
        open().use { scenario ->
            waitForText("新人小绿")
            compose.onNodeWithText("一键打招呼").performClick()
            // The tap starts the text picker for a result. This polls the page's shadow until that
            // start is recorded. `peek` leaves it queued for the next step.
            awaitUntil {
                var started = false
                scenario.onActivity { started = org.robolectric.Shadows.shadowOf(it).peekNextStartedActivityForResult() != null }
                started
            }
            scenario.onActivity { page ->
                val request = org.robolectric.Shadows.shadowOf(page).nextStartedActivityForResult
                assertEquals(SayHelloSelect1Act::class.java.name, request.intent.component?.className)
                // The result is answered as `RESULT_OK` with a `SayHelloTextDto` under "data", as
                // if a text had been picked on the sheet.
                org.robolectric.Shadows.shadowOf(page).receiveResult(
                    request.intent, android.app.Activity.RESULT_OK,
                    Intent().putExtra("data", SayHelloTextDto("m1", SayHelloTextDto.STATE_SUCCEED, "你好呀")),
                )
            }
            awaitUntil { Uc1Routes.greetings.any { it.from == streamerId } }
            // A greeting is matched on (from, to, id): it must come from the streamer, go to the
            // new user, and carry "m1", the id of the picked text.
            assertTrue(Uc1Routes.Greeting(streamerId, user, "m1") in Uc1Routes.greetings)
        }
    }
}
