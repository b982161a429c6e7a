package com.hh.emo.home.sq

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.home.module.main.view.MainAct
import com.hh.emo.signInWith
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.SqRoutes
import server.Ub1Routes
import server.Uc1Routes
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SquareTabTest {

    private companion object {
        var written = 0
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var me: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        me = ApiServer.addUser("小广", gender = "male")
        signInWith(ApiServer.issueToken(me))
    }

    /**
     * A moment of [uuid] with [content], audited as [passed]; each one newer than all before it (an
     * hour ahead, a second apart), so that it comes first in the feed, within the screen.
     */
    private fun moment(uuid: String, content: String, passed: Boolean) {
        val id = UUID.randomUUID().toString()
        val createdAt = System.currentTimeMillis() / 1000 + 3600 + written++
        Ub1Routes.moments.getOrPut(uuid) { CopyOnWriteArrayList() }.add(
            mapOf("id" to id, "state" to "wait_audit", "content" to content, "created_at" to createdAt, "media" to emptyList<Any>()),
        )
        SqRoutes.audit(uuid, id, passed)
    }

    private var page: String? = null

    private fun openSquare(page: String? = null): ActivityScenario<MainAct> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        this.page = page
        return ActivityScenario.launch<MainAct>(Intent(context, MainAct::class.java)).also {
            compose.waitUntil(60_000) { compose.onAllNodesWithText("广场").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("广场").onFirst().performClick()
            compose.waitUntil(60_000) { compose.onAllNodesWithText("排行榜").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** Waits up to a minute for [condition] on the page's tab, tapping the tab again while it doesn't hold (a tap during the pager's first frames may be lost). */
    private fun waitOnPage(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            page?.let { tab ->
                // the tab, above any card's button of the same text (a moment's "关注")
                val nodes = compose.onAllNodesWithText(tab).fetchSemanticsNodes()
                compose.onAllNodesWithText(tab)[nodes.indices.minBy { nodes[it].boundsInRoot.top }].performClick()
            }
            try {
                compose.waitUntil(5_000, condition)
                return
            } catch (e: ComposeTimeoutException) {
                if (System.currentTimeMillis() > end) throw e
            }
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun squareShowsTheMomentsThatPassedAudit() {
        val anna = ApiServer.addUser("安娜广场", "female", role = "streamer")
        moment(anna, "今天的晚霞真好看", passed = true)
        moment(anna, "还在审核的动态", passed = false)
        openSquare().use {
            waitOnPage { shown("今天的晚霞真好看") }
            compose.onNodeWithText("安娜广场").assertExists()
            assertTrue(!shown("还在审核的动态"))
        }
    }

    @Test
    fun followingPageShowsOnlyFollowedUsersMoments() {
        val followed = ApiServer.addUser("关注的人", "female", role = "streamer")
        val other = ApiServer.addUser("陌生人", "female", role = "streamer")
        Uc1Routes.follows.add(me to followed)
        moment(followed, "关注的人的动态", passed = true)
        moment(other, "陌生人的动态", passed = true)
        openSquare(page = "关注").use {
            // the moments page may still show both until the pager has moved to the followed ones
            waitOnPage { shown("关注的人的动态") && !shown("陌生人的动态") }
        }
    }

    @Test
    fun rankingListsUsersByTheGiftsTheyReceived() {
        // ranked by the coins of their gifts: 一 > 二 > 三 > 四 > 五 (many each, above other tests' single gifts)
        val names = listOf("榜一", "榜二", "榜三", "榜四", "榜五")
        val users = names.map { ApiServer.addUser(it, "female", role = "streamer") }
        users.forEachIndexed { i, uuid ->
            ApiServer.giftOrders.add(ApiServer.GiftOrder(me, uuid, "g3", "跑车", "", (5 - i) * 100))
        }
        openSquare(page = "排行榜").use {
            // the podium and place four fit on the screen
            waitOnPage { names.take(4).all { shown(it) } }
            val bounds = names.take(4).map { compose.onNodeWithText(it, useUnmergedTree = true).getUnclippedBoundsInRoot() }
            // the podium: second left of first, third right of it
            assertTrue(bounds[1].left < bounds[0].left && bounds[0].left < bounds[2].left)
            // then the list from place four on, below the podium
            assertTrue(bounds[2].top < bounds[3].top)
            compose.onNodeWithText("4", useUnmergedTree = true).assertExists()
        }
    }

    @Test
    fun chooseToChatListsMatchedStreamersAndPickingOneOpensThem() {
        repeat(6) { ApiServer.addUser("选聊$it", "female", role = "streamer") }
        // a user's card: a picture that can be tapped, with no text, beside the "重新匹配" button
        val card = SemanticsMatcher("user card") {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config
        } and hasAnySibling(hasText("重新匹配"))
        openSquare(page = "选TA聊天").use {
            waitOnPage { compose.onAllNodes(card).fetchSemanticsNodes().size == 6 }
            compose.onAllNodes(card)[0].performClick()
            val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            val streamer = opened.getStringExtra("targetUserId")
            assertEquals("streamer", ApiServer.users[streamer]?.get("role")?.asString)
        }
    }
}
