package com.hh.emo.support.sp

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.user.module.my_state.view.MyStateAct
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.resultCodeMatchAwait
import com.xiaojinzi.support.ktx.toStringItemDto
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import com.xiaojinzi.module.support.module.alert_dialog.view.AlertDialogAct
import com.xiaojinzi.module.support.module.bottom_menu.view.BottomMenuAct
import server.ApiServer
import server.Ub1Routes
import java.util.concurrent.CopyOnWriteArrayList

/** The support module's pages (menu, confirm dialog, media picker) reached by their routes. */
@RunWith(RobolectricTestRunner::class)
class SupportPagesTest {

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

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Opens the page that [scenario]'s Activity started for a result (expected to be [page]), lets
     * [act] drive it and hands its result back to the starter.
     */
    private fun answerStartedPage(scenario: ActivityScenario<out Activity>, page: Class<out Activity>, act: () -> Unit) {
        var request: ShadowActivity.IntentForResult? = null
        awaitUntil { scenario.onActivity { request = request ?: shadowOf(it).nextStartedActivityForResult }; request != null }
        val intent = request!!.intent
        assertEquals(page.name, intent.component?.className)
        ActivityScenario.launchActivityForResult<Activity>(intent).use { started ->
            act()
            val result = started.result
            scenario.onActivity { shadowOf(it).receiveResult(intent, result.resultCode, result.resultData) }
        }
    }

    @Test
    fun deletingAMomentThroughTheMenuAndTheConfirmDialogRemovesItOnTheServer() {
        Ub1Routes.moments[userId] = CopyOnWriteArrayList(listOf(mapOf(
            "id" to "m1", "state" to "succeed", "content" to "今天天气真好", "created_at" to 1_700_000_000L, "media" to emptyList<Any>(),
        )))
        ActivityScenario.launch<MyStateAct>(Intent(ApplicationProvider.getApplicationContext(), MyStateAct::class.java)).use { scenario ->
            waitForText("今天天气真好")
            compose.onAllNodesWithContentDescription("删除")[0].performClick()
            // the menu page (system/menuSelect)
            answerStartedPage(scenario, BottomMenuAct::class.java) {
                waitForText("取消")
                compose.onNodeWithText("删除").performClick()
            }
            // the page's confirm dialog
            waitForText("确定要删除这条动态吗？")
            compose.onNodeWithText("确定").performClick()
            awaitUntil { Ub1Routes.moments[userId]?.isEmpty() == true }
            assertEquals(emptyList<Any>(), Ub1Routes.moments.getValue(userId).toList())
        }
    }

    @Test
    fun theAlertDialogAnswersResultOkOnConfirm() {
        ActivityScenario.launch<MyStateAct>(Intent(ApplicationProvider.getApplicationContext(), MyStateAct::class.java)).use { scenario ->
            val outcome = CopyOnWriteArrayList<Any>()
            scenario.onActivity { page ->
                MainScope().launch {
                    outcome += runCatching {
                        Router.with(page).hostAndPath("support/alertDialog")
                            .putParcelable("content", "确定要开始吗？".toStringItemDto())
                            .requestCodeRandom()
                            .resultCodeMatchAwait(Activity.RESULT_OK)
                    }.fold({ "ok" }, { it })
                }
            }
            answerStartedPage(scenario, AlertDialogAct::class.java) {
                waitForText("确定要开始吗？")
                // the title defaults to the tip
                compose.onNodeWithText("提示").assertExists()
                compose.onNodeWithText("确定").performClick()
            }
            awaitUntil { outcome.isNotEmpty() }
            assertEquals(listOf("ok"), outcome.toList())
        }
    }
}
