/*
 * Exercises pages of the support and system modules through their router routes, each test
 * starting from MyStateAct after a streamer has been signed in against ApiServer. Pages started
 * for a result go through answerStartedPage. It takes the request the host recorded, launches that
 * intent as its own scenario and lets the test drive it. It then waits for the page to finish and
 * feeds the result back to the host, so anything on the host waiting for that request is answered.
 * Router calls that suspend are launched on MainScope, and their outcome is collected into a
 * concurrent list that the test polls. The media picker test registers a content provider under
 * the media-store authority.
 */
package com.hh.emo.support.sp

import android.app.Activity
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import com.xiaojinzi.lib.res.dto.MediaImageSelectResultDto
import com.xiaojinzi.module.support.module.image_select.view.ImageSelectAct
import org.robolectric.Robolectric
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
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.hh.emo.support.module.web.view.WebAct
import com.hh.emo.support.module.permission.camera.view.CameraPermissionAct
import java.util.Calendar
import app.service.MediaService
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.module.system.module.datetime.view.DateTimePickerAct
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

    /**
     * Runs before every test: starts the fake server, creates a streamer, signs in with its token,
     * and refreshes the user info so pages that show the profile have it loaded.
     */
    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小红", gender = "female", role = "streamer")
        signInWith(ApiServer.issueToken(userId))
        ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
    }

    /**
     * Polls the merged semantics tree for up to 20 s until at least one node shows the text; it
     * does not require the match to be unique.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Opens the page that [scenario]'s Activity started for a result (expected to be [page]), lets
     * [act] drive it and hands its result back to the starter.
     */
    private fun answerStartedPage(scenario: ActivityScenario<out Activity>, page: Class<out Activity>, act: (ActivityScenario<Activity>) -> Unit): Instrumentation.ActivityResult {
        // request ?: keeps the first request once found, because nextStartedActivityForResult
        // consumes it and a later poll would return null or a different request.
        var request: ShadowActivity.IntentForResult? = null
        awaitUntil { scenario.onActivity { request = request ?: shadowOf(it).nextStartedActivityForResult }; request != null }
        val intent = request!!.intent
        assertEquals(page.name, intent.component?.className)
        // launchActivityForResult lets the scenario capture the result code and data that the page
        // sets before it finishes.
        ActivityScenario.launchActivityForResult<Activity>(intent).use { started ->
            var activity: Activity? = null
            // The activity reference is captured once so that isFinishing can be polled directly
            // after act has driven the page.
            started.onActivity { activity = it }
            act(started)
            awaitUntil { activity!!.isFinishing }
            // receiveResult delivers the page's result to the host as onActivityResult for the
            // original request intent.
            val result = started.result
            scenario.onActivity { shadowOf(it).receiveResult(intent, result.resultCode, result.resultData) }
            return result
        }
    }

    @Test
    fun deletingAMomentThroughTheMenuAndTheConfirmDialogRemovesItOnTheServer() {
        // Seeds one published moment for the streamer. The list is a CopyOnWriteArrayList so the
        // server route can remove from it while the test reads it.
        Ub1Routes.moments[userId] = CopyOnWriteArrayList(listOf(mapOf(
            "id" to "m1", "state" to "succeed", "content" to "今天天气真好", "created_at" to 1_700_000_000L, "media" to emptyList<Any>(),
        )))
        ActivityScenario.launch<MyStateAct>(Intent(ApplicationProvider.getApplicationContext(), MyStateAct::class.java)).use { scenario ->
            waitForText("今天天气真好")
            // the card's more arrow: the clickable image level with the author's name, at the card's end
            val name = compose.onAllNodesWithText("小红", useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
            // The arrow is found by position. It is the first clickable node whose left edge lies
            // past the right edge of the first unmerged name text, whose top is within 2 px of the
            // name's top, and which carries no Text. A text-bearing node in that spot, or one a
            // few pixels lower, is not taken.
            compose.onAllNodes(hasClickAction() and SemanticsMatcher("level with the name, at the card's end") {
                it.boundsInRoot.left > name.right && kotlin.math.abs(it.boundsInRoot.top - name.top) < 2f &&
                    SemanticsProperties.Text !in it.config
            })[0].performClick()
            // the menu page (system/menuSelect)
            answerStartedPage(scenario, BottomMenuAct::class.java) {
                // The menu page is ready once its cancel entry shows. Clicking the delete entry
                // finishes the page with that choice, which answerStartedPage hands back to
                // MyStateAct.
                waitForText("取消")
                compose.onNodeWithText("删除").performClick()
            }
            // the page's confirm dialog
            waitForText("确定要删除这条动态吗？")
            compose.onNodeWithText("确定").performClick()
            // isEmpty() == true keeps waiting if the key were missing, and ends only once the
            // server route has removed the moment.
            awaitUntil { Ub1Routes.moments[userId]?.isEmpty() == true }
            assertEquals(emptyList<Any>(), Ub1Routes.moments.getValue(userId).toList())
        }
    }

    @Test
    fun theAlertDialogAnswersResultOkOnConfirm() {
        ActivityScenario.launch<MyStateAct>(Intent(ApplicationProvider.getApplicationContext(), MyStateAct::class.java)).use { scenario ->
            val outcome = CopyOnWriteArrayList<Any>()
            // The router call suspends until a result arrives, so it runs on MainScope instead of
            // blocking the main thread. runCatching folds success into "ok" and any failure into
            // its throwable, so outcome gets exactly one entry either way.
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

    /** The device's media store, holding one image and one video. */
    class OneImageOneVideoMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * The cursor is built on the caller's projection, and addRow requires the value count to
         * equal the column count. So the picker's image query must ask for six columns and its
         * video query for seven, in the order the values are given; any other URI gets an empty
         * cursor. The first value of each row is the id that ends up in the picked item's URI.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection).apply {
                if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) addRow(arrayOf<Any?>(7L, 1_700_000_000L, "beach.jpg", 640, 480, 2048L))
                if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) addRow(arrayOf<Any?>(8L, 1_700_000_100L, "waves.mp4", 640, 480, 4096L, 3000L))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun thePickerAskedForImagesOffersAndHandsBackOnlyTheImage() {
        // Registering under MediaStore.AUTHORITY routes the picker's content queries to this
        // provider.
        Robolectric.setupContentProvider(OneImageOneVideoMediaStore::class.java, MediaStore.AUTHORITY)
        ActivityScenario.launch<MyStateAct>(Intent(ApplicationProvider.getApplicationContext(), MyStateAct::class.java)).use { scenario ->
            scenario.onActivity { page ->
                Router.with(page).hostAndPath("support/imageSelect").putInt("maxCount", 3).putInt("selectType", 1).requestCodeRandom().forward()
            }
            // The route asked for at most 3 items with selectType 1. The footer label counts
            // picked items out of the maximum: 0/3 on open, 1/3 after one pick.
            val result = answerStartedPage(scenario, ImageSelectAct::class.java) {
                waitForText("确定(0/3)")
                // the grid's one item (the image, not the video): clickable, with an empty pick number
                val item = hasClickAction() and hasText("")
                // Waits for the grid item separately, as it can appear after the footer label
                // does.
                compose.waitUntil(20_000) { compose.onAllNodes(item).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(item).performClick()
                waitForText("确定(1/3)")
                compose.onNodeWithText("确定(1/3)").performClick()
            }
            // The picked items come back in the "data" extra, and single() also fails if the video
            // came back alongside the image. The expected URI is the images URI with id 7
            // appended, taken from the provider's image row.
            assertEquals(Activity.RESULT_OK, result.resultCode)
            val picked = result.resultData.getParcelableArrayListExtra<MediaImageSelectResultDto>("data")!!.single()
            assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7L), picked.uri)
            assertEquals("beach.jpg", picked.name)
        }
    }

    @Test
    fun theDateTimePickerHandsBackTheTimeSetOnTheWheel() {
        // The start is built in the default time zone with milliseconds cleared, so the expected
        // value compares exactly.
        val start = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 10, 30, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        ActivityScenario.launch<MyStateAct>(Intent(ApplicationProvider.getApplicationContext(), MyStateAct::class.java)).use { scenario ->
            val picked = CopyOnWriteArrayList<Long?>()
            scenario.onActivity { page ->
                MainScope().launch { picked += ServiceManager.requiredGet(MediaService::class.java).selectDateTime(page, start, 0L) }
            }
            answerStartedPage(scenario, DateTimePickerAct::class.java) {
                // The index reasoning assumes the day wheel lists days from the 1st at index 0, so
                // index 5 is one day past the start.
                waitForText("5日")
                // The day wheel (the one holding "5日") settles on the 6th.
                compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("5日")), useUnmergedTree = true)
                    .performScrollToIndex(5)
                // waitForIdle lets the wheel settle and its state update before the done button
                // reads it.
                compose.waitForIdle()
                compose.onNodeWithText("完成").performClick()
            }
            awaitUntil { picked.isNotEmpty() }
            // One day later is start plus 24 * 3600 * 1000 = 86,400,000 ms.
            assertEquals(listOf<Long?>(start + 24 * 3600 * 1000L), picked.toList())
        }
    }

    @Test
    fun callPhoneDialsTheNumberOnlyWithTheCallPermission() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<MyStateAct>(Intent(app, MyStateAct::class.java)).use { scenario ->
            val errors = CopyOnWriteArrayList<Throwable>()
            // The same callback serves both navigations; only failures are recorded.
            val callback = object : Callback {
                override fun onSuccess(result: RouterResult) {}
                override fun onError(errorResult: RouterErrorResult) { errors += errorResult.error }
            }
            scenario.onActivity { Router.with(it).hostAndPath("system/callPhone").putString("tel", "4008001234").navigate(callback) }
            // Without CALL_PHONE the route fails with exactly one error carrying that message.
            awaitUntil { errors.isNotEmpty() }
            assertEquals("no permission to call phone", errors.single().message)
            // After CALL_PHONE is granted on the application shadow, the same route is expected to
            // start a dial intent instead of failing.
            shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE)
            scenario.onActivity { Router.with(it).hostAndPath("system/callPhone").putString("tel", "4008001234").navigate(callback) }
            var dial: Intent? = null
            // dial ?: keeps the first intent found, since nextStartedActivity consumes it.
            awaitUntil { scenario.onActivity { dial = dial ?: shadowOf(it).nextStartedActivity }; dial != null }
            assertEquals(Intent.ACTION_DIAL, dial!!.action)
            // The dial intent carries the number as a tel: URI.
            assertEquals("tel:4008001234", dial!!.data.toString())
        }
    }

    @Test
    fun theWebPageLoadsTheRoutedAddress() {
        ActivityScenario.launch<MyStateAct>(Intent(ApplicationProvider.getApplicationContext(), MyStateAct::class.java)).use { scenario ->
            scenario.onActivity { Router.with(it).hostAndPath("emoSupport/web").putString("url", "https://example.org/agreement.html").forward() }
            var started: Intent? = null
            // Same keep-the-first-intent polling as for the dial intent.
            awaitUntil { scenario.onActivity { started = started ?: shadowOf(it).nextStartedActivity }; started != null }
            assertEquals(WebAct::class.java.name, started!!.component?.className)
            // WebAct is launched from the captured intent so its views exist. Its WebView is found
            // by walking the decor view, and the shadow's lastLoadedUrl shows which address was
            // loaded.
            ActivityScenario.launch<WebAct>(started!!).use { web ->
                var loaded: String? = null
                compose.waitUntil(20_000) {
                    web.onActivity { loaded = findWebView(it.window.decorView)?.let { view -> shadowOf(view).lastLoadedUrl } }
                    loaded != null
                }
                assertEquals("https://example.org/agreement.html", loaded)
            }
        }
    }

    /**
     * Depth-first search in child order that returns the first WebView found. A view that is
     * neither a WebView nor a ViewGroup ends its branch with null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theCameraPermissionPageAnswersOkOnceThePermissionIsGranted() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<MyStateAct>(Intent(app, MyStateAct::class.java)).use { scenario ->
            scenario.onActivity { Router.with(it).hostAndPath("emoSupport/cameraPermission").requestCodeRandom().forward() }
            val result = answerStartedPage(scenario, CameraPermissionAct::class.java) { page ->
                waitForText("去授权")
                compose.onNodeWithText("相机").assertExists()
                // granted in the system prompt; the page sees it when it comes back
                shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
                // Moving the page to STARTED and then RESUMED takes it through a resume, as after
                // the system prompt closes, so it can see that CAMERA is now granted.
                page.moveToState(Lifecycle.State.STARTED)
                page.moveToState(Lifecycle.State.RESUMED)
                compose.waitForIdle()
            }
            // The page is expected to answer RESULT_OK once it finds the permission granted.
            assertEquals(Activity.RESULT_OK, result.resultCode)
        }
    }
}
