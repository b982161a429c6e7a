/*
 * Drives ChatFriendAct against follow pairs seeded into Uc1Routes.follows. One test checks the
 * followed list, switching to fans and following a fan back. One test checks that cancelling the
 * unfollow question sends no unfollow call and keeps the follow. The last test pages
 * FansListFetcher directly through IntPagingUseCase the way Paging would, and checks that 65 fans
 * come back in full with none repeated. The @Before method signs in a fresh user.
 */
package com.hh.emo.user.uc1

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import com.hh.emo.awaitUntil
import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import com.hh.emo.signInWith
import com.hh.emo.user.module.chat_friend.view.ChatFriendAct
import fans.FansListFetcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.Uc1Routes
import usecase.IntPagingUseCase
import usecase.PagedDataSource

/** The chat-friend page: the users followed, the fans, and following a fan back. */
@RunWith(RobolectricTestRunner::class)
class ChatFriendTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        signInWith(ApiServer.issueToken(userId))
    }

    /**
     * Waits up to 20 seconds for a node whose text is exactly the given text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun followListAndFollowingAFanBack() {
        val followed = ApiServer.addUser("小红", gender = "female")
        val fan = ApiServer.addUser("小绿", gender = "female")
        // Each pair is (follower, followed): the signed-in user follows one user here, and the
        // next line makes the other user a fan.
        Uc1Routes.follows.add(userId to followed)
        Uc1Routes.follows.add(fan to userId)
        ActivityScenario.launch<ChatFriendAct>(Intent(ApplicationProvider.getApplicationContext(), ChatFriendAct::class.java)).use {
            waitForText("小红")
            compose.onNodeWithText("已关注").assertExists()
            compose.onNodeWithText("粉丝").performClick()
            waitForText("小绿")
            compose.onNodeWithText("回关").performClick()
            waitForText("互相关注")
            // Following back adds the pair (userId, fan) on the server.
            assertTrue(Uc1Routes.follows.contains(userId to fan))
        }
    }

    @Test
    fun cancellingTheUnfollowQuestionKeepsTheFollow() {
        val followed = ApiServer.addUser("小红", gender = "female")
        Uc1Routes.follows.add(userId to followed)
        ActivityScenario.launch<ChatFriendAct>(Intent(ApplicationProvider.getApplicationContext(), ChatFriendAct::class.java)).use {
            waitForText("已关注")
            compose.onNodeWithText("已关注").performClick()
            waitForText("确定不再关注TA了吗？")
            compose.onNodeWithText("取消").performClick()
            // Waits until the cancelled dialog has closed before counting rounds.
            compose.waitUntil(20_000) { compose.onAllNodesWithText("确定不再关注TA了吗？").fetchSemanticsNodes().isEmpty() }
            var rounds = 0
            // The condition turns true only on its 41st check, which gives any pending request
            // time to reach the server before the checks below.
            awaitUntil { ++rounds > 40 }
            // No recorded call may end with the unfollow path.
            assertTrue(ApiServer.calls.none { it.path.endsWith("/actions/unfollow") })
            assertTrue(Uc1Routes.follows.contains(userId to followed))
        }
    }

    @Test
    fun theFansListPagesOnWithoutRepeatingAFan() = runBlocking {
        // 65 fans, which is more than the initial load, so at least one append is needed.
        val fans = (1..65).map { ApiServer.addUser("粉丝$it", gender = "female") }
        fans.forEach { Uc1Routes.follows.add(it to userId) }
        // the loads as Paging asks them of the fans' source: three pages' size first, then a page each
        val config = PagingConfig(pageSize = 20)
        @Suppress("UNCHECKED_CAST")
        val source = IntPagingUseCase(FansListFetcher() as PagedDataSource<Any, Any>)
        // The first load is a Refresh with no key, as Paging makes it.
        var page = source.load(PagingSource.LoadParams.Refresh(null, config.initialLoadSize, false)) as PagingSource.LoadResult.Page
        val shown = page.data.toMutableList()
        // Keeps appending while a next key exists; the limit of twice the fan count stops a source
        // that never ends.
        while (page.nextKey != null && shown.size < fans.size * 2) {
            page = source.load(PagingSource.LoadParams.Append(page.nextKey!!, config.pageSize, false)) as PagingSource.LoadResult.Page
            shown.addAll(page.data)
        }
        // Every fan must appear exactly once, with the most recently added fan first.
        assertEquals(fans.reversed(), shown.map { (it as FollowOrFansItemResDto).user.userId })
    }
}
