/*
 * Deletes media from the album and video pages. Both tests run deletesTheSelected with their own
 * Ub2Routes store and activity. The helper seeds two items and opens the page. It long-presses the
 * first item to enter edit mode, taps the bar's delete icon and confirms. It then checks that only
 * the second item remains on the server and on screen. Items are found as the nodes with a
 * long-click action, and the bar's buttons as the clickable nodes without one.
 */
package com.hh.emo.user.ub2

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.xiaojinzi.component.impl.service.ServiceManager
import com.hh.emo.signInWith
import com.hh.emo.user.module.photo_list.view.PhotoListAct
import com.hh.emo.user.module.video_list.view.VideoListAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.Ub2Routes
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The album and video pages: a long press selects, the bar's delete removes the selection on the server. */
@RunWith(RobolectricTestRunner::class)
class MediaListTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "female", role = "streamer")
        signInWith(ApiServer.issueToken(userId))
        ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
    }

    /**
     * Items are the only nodes with a long-click action, so this matcher counts and finds them.
     */
    private val longClickable = SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)

    /** Long-presses the first item, taps the bar's delete icon and confirms. */
    private fun deleteFirst(itemCount: Int) {
        // Waits until the page shows exactly the expected number of items.
        compose.waitUntil(20_000) { compose.onAllNodes(longClickable).fetchSemanticsNodes().size == itemCount }
        compose.onAllNodes(longClickable)[0].performTouchInput { longClick() }
        // the bar shows the delete icon once in edit mode: the last clickable that is no item
        compose.waitUntil(5_000) { compose.onAllNodes(hasClickAction() and !longClickable).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasClickAction() and !longClickable)[1].performClick()
        // Confirms the dialog that follows the delete tap.
        compose.onNodeWithText("确定").performClick()
    }

    /**
     * Wraps each url in a Media whose id follows its position, so two urls give m0 and m1.
     */
    private fun media(vararg storage: String) =
        CopyOnWriteArrayList(storage.mapIndexed { i, url -> Ub2Routes.Media("m$i", url) })

    private fun open(cls: Class<out android.app.Activity>) =
        ActivityScenario.launch<android.app.Activity>(Intent(ApplicationProvider.getApplicationContext(), cls))

    /**
     * Shared by both tests: the store decides which server list is seeded and checked, and page
     * decides which activity is opened.
     */
    private fun deletesTheSelected(store: ConcurrentHashMap<String, MutableList<Ub2Routes.Media>>, page: Class<out android.app.Activity>) {
        // Two items, m0 and m1; deleting the first must leave only m1.
        store[userId] = media("https://example.invalid/a.jpg", "https://example.invalid/b.jpg")
        open(page).use {
            deleteFirst(itemCount = 2)
            // Waits for the server list to shrink, since the delete request runs after the confirm
            // click.
            awaitUntil { store[userId]?.size == 1 }
            assertEquals(listOf("m1"), store.getValue(userId).map { it.id })
            // The page must also drop to one item.
            compose.waitUntil(5_000) { compose.onAllNodes(longClickable).fetchSemanticsNodes().size == 1 }
        }
    }

    @Test
    fun videoListDeletesTheSelectedVideo() = deletesTheSelected(Ub2Routes.videos, VideoListAct::class.java)

    @Test
    fun photoListDeletesTheSelectedPhoto() = deletesTheSelected(Ub2Routes.albums, PhotoListAct::class.java)
}
