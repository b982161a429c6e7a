/*
 * Exercises the greeting settings page for a signed-in streamer, through its text and voice tabs.
 * SayHelloRoutes and UdRoutes serve as the record of what reached the server. The text tests add,
 * audit and re-edit a greeting and try to add a sixth. The voice tests grant the microphone
 * permission and answer the permission page the page starts. They record through the
 * RecordingMediaRecorder shadow named in Config, then check the upload, deletion and the minimum
 * recording length.
 */
package com.hh.emo.chat.sayhello

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.awaitUntil
import com.hh.emo.chat.module.say_hello.view.SayHelloAct
import com.hh.emo.signInWith
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import org.junit.Assert.assertTrue
import server.UdRoutes
import server.ApiServer
import server.SayHelloRoutes

/** The say-hello settings page: a user's text and voice greetings. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingMediaRecorder::class])
class SayHelloTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Streamer id set in signIn. SayHelloRoutes and UdRoutes entries are looked up under it.
     */
    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("主播小红", gender = "female", role = "streamer")
        signInWith(ApiServer.issueToken(userId))
    }

    /**
     * Matches substrings, so a counter such as 招呼语(1/5) or a label inside a longer string counts.
     * Waits up to 20 s.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun open() = ActivityScenario.launch<SayHelloAct>(
        Intent(ApplicationProvider.getApplicationContext(), SayHelloAct::class.java)
    )

    /**
     * Text greetings stored for the user, or empty before any exist. Each entry is a map with id,
     * type, state, content and argument keys.
     */
    private fun texts() = SayHelloRoutes.messages[userId].orEmpty().filter { it["type"] == "text" }

    @Test
    fun addsATextGreetingThenEditsItAndItWaitsForAuditAgain() {
        open().use {
            waitForText("文字招呼")
            // Switches to the text tab. The voice tests tap 添加 without switching, so the voice
            // page is the one shown first.
            compose.onNodeWithText("文字招呼").performClick()
            // the pager settles on the text page, the only one then composed
            compose.waitUntil(20_000) { compose.onAllNodesWithText("添加").fetchSemanticsNodes().size == 1 }
            compose.onNodeWithText("添加").performClick()
            waitForText("编辑文字招呼")
            // The editor has one text field. Replacement clears any earlier text before writing
            // the new one.
            compose.onNode(hasSetTextAction()).performTextReplacement("你好呀，交个朋友吧")
            compose.onNodeWithText("保存").performClick()
            // Waits for the editor to close after saving before checking the list.
            compose.waitUntil(20_000) { compose.onAllNodesWithText("编辑文字招呼").fetchSemanticsNodes().isEmpty() }
            waitForText("招呼语(1/5)")
            waitForText("你好呀，交个朋友吧")
            // A new greeting is stored once, in wait_audit state, until it is audited.
            assertEquals(listOf("你好呀，交个朋友吧" to "wait_audit"), texts().map { it["content"] to it["state"] })

            // Passes the audit on the server, then recreates the activity so the page loads the
            // list again and can show the passed state.
            SayHelloRoutes.audit(texts().single()["id"] as String, passed = true)
            it.recreate()
            compose.onNodeWithText("文字招呼").performClick()
            waitForText("已通过")
            compose.onNodeWithText("编辑").performClick()
            waitForText("编辑文字招呼")
            compose.onNode(hasSetTextAction()).performTextReplacement("晚上好，聊聊天吗")
            compose.onNodeWithText("保存").performClick()
            compose.waitUntil(20_000) { compose.onAllNodesWithText("编辑文字招呼").fetchSemanticsNodes().isEmpty() }
            waitForText("晚上好，聊聊天吗")
            waitForText("审核中")
            // Editing a passed greeting replaces its content and puts it back into wait_audit.
            // There is still one entry, so editing does not add a new one.
            assertEquals(listOf("晚上好，聊聊天吗" to "wait_audit"), texts().map { it["content"] to it["state"] })
        }
    }

    /** The microphone permission page that [scenario]'s page asked for answers that it is granted. */
    private fun answerMicrophonePermission(scenario: ActivityScenario<SayHelloAct>) {
        // Holds the first intent started for a result. Later polls keep it instead of taking the
        // next one from the shadow's queue.
        var request: ShadowActivity.IntentForResult? = null
        // onActivity runs on the main thread, so each poll asks the shadow there until the page
        // has started its request.
        awaitUntil { scenario.onActivity { request = request ?: shadowOf(it).nextStartedActivityForResult }; request != null }
        assertEquals("com.hh.emo.support.module.permission.microphone.view.MicrophonePermissionAct", request!!.intent.component?.className)
        // Returns RESULT_OK with no data to the page, as the permission page's answer to its
        // request.
        scenario.onActivity { shadowOf(it).receiveResult(request!!.intent, android.app.Activity.RESULT_OK, null) }
    }

    /** The record animation: the clickable beside its label that isn't the "换一换" pill. */
    private val recordButton = hasClickAction() and hasText("换一换").not() and
        /**
         * Matches the record control in its idle state and in its recording state, so the same
         * matcher finds it for the start tap and the stop tap.
         */
        hasAnySibling(hasText("点击开始录制") or hasText("录制中，再次点击结束"))

    @Test
    fun recordsAVoiceGreetingAndUploadsItAsMp3() {
        // Grants RECORD_AUDIO to the app. The page still opens its own permission page, which
        // answerMicrophonePermission answers.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        open().use { scenario ->
            waitForText("语音招呼")
            compose.waitUntil(20_000) { compose.onAllNodesWithText("添加").fetchSemanticsNodes().size == 1 }
            compose.onNodeWithText("添加").performClick()
            answerMicrophonePermission(scenario)
            waitForText("点击开始录制")
            compose.onNode(recordButton).performClick()
            waitForText("录制中，再次点击结束")
            // a greeting is at least 5 s long (the main thread keeps running its frames meanwhile)
            val started = System.currentTimeMillis()
            // Waits 5.2 s of wall time, a margin over five seconds. The shadow measures the same
            // clock, so it writes about 5200 / 20 = 260 frames.
            compose.waitUntil(10_000) { System.currentTimeMillis() - started >= 5_200 }
            compose.onNode(recordButton).performClick()
            // The preview label appears only after a recording long enough to keep.
            waitForText("试听")
            compose.onNodeWithText("保存").performClick()
            // Saving uploads the recording and then stores the voice entry. The test waits for the
            // entry before reading it.
            awaitUntil { SayHelloRoutes.messages[userId].orEmpty().any { it["type"] == "voice" } }
            val voice = SayHelloRoutes.messages.getValue(userId).single { it["type"] == "voice" }
            assertEquals("wait_audit", voice["state"])
            // The voice entry's content is the key of the uploaded file in UdRoutes.storedFiles.
            // getValue fails if nothing was stored under that key.
            val stored = UdRoutes.storedFiles.getValue(voice["content"] as String)
            // The upload is recorded under the signed-in user. The file the shadow writes begins
            // with the AMR header, so the bytes checked below are not that file as written.
            assertEquals(userId, stored.owner)
            // an MP3 stream: an ID3 tag or a frame sync
            assertTrue(stored.bytes.size > 100 && (String(stored.bytes, 0, 3) == "ID3" || stored.bytes[0] == 0xFF.toByte()))
            // The saved greeting shows as the first voice item, still pending audit.
            waitForText("语音1")
            waitForText("审核中")
        }
    }

    @Test
    fun aSixthTextGreetingIsRefusedWithoutOpeningTheEditor() {
        // Seeds five passed texts before the page opens, the number at which the page refuses
        // another.
        val list = SayHelloRoutes.messages.getOrPut(userId) { java.util.concurrent.CopyOnWriteArrayList() }
        // Gives ids t0 to t4 and contents 招呼0 to 招呼4.
        repeat(5) { list.add(mapOf("id" to "t$it", "type" to "text", "state" to "succeed", "content" to "招呼$it", "argument" to null)) }
        open().use {
            waitForText("文字招呼")
            compose.onNodeWithText("文字招呼").performClick()
            // 招呼4 is the last seeded text, so seeing it means the list has loaded before the add
            // tap.
            waitForText("招呼4")
            compose.waitUntil(20_000) { compose.onAllNodesWithText("添加").fetchSemanticsNodes().size == 1 }
            compose.onNodeWithText("添加").performClick()
            // The refusal comes as a toast. The test waits for any toast and then checks its text.
            awaitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("最多只能添加5条文字招呼", ShadowToast.getTextOfLatestToast())
            assertTrue(compose.onAllNodesWithText("编辑文字招呼").fetchSemanticsNodes().isEmpty())
            // The server list still holds exactly the five seeded texts.
            assertEquals(5, texts().size)
        }
    }

    @Test
    fun deletingAVoiceGreetingRemovesItOnTheServer() {
        // Replaces the user's list with one passed voice greeting, so the page has an item to
        // edit.
        SayHelloRoutes.messages[userId] = java.util.concurrent.CopyOnWriteArrayList(listOf(mapOf(
            "id" to "v1", "type" to "voice", "state" to "succeed", "content" to "https://storage.local/v1.mp3", "argument" to mapOf("time" to 6),
        )))
        open().use { scenario ->
            waitForText("语音1")
            compose.onNodeWithText("编辑").performClick()
            // The edit tap also goes through the permission page before the sheet with the delete
            // action shows.
            answerMicrophonePermission(scenario)
            waitForText("删除")
            compose.onNodeWithText("删除").performClick()
            // Deleting removes the entry from the server list. This is awaited before the page
            // itself is checked.
            awaitUntil { SayHelloRoutes.messages.getValue(userId).isEmpty() }
            compose.waitUntil(20_000) { compose.onAllNodesWithText("语音1").fetchSemanticsNodes().isEmpty() }
            // The counter drops to zero out of five.
            waitForText("招呼语(0/5)")
        }
    }

    @Test
    fun aRecordingShorterThanFiveSecondsIsDroppedAndTheRecorderStartsOver() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        open().use { scenario ->
            waitForText("语音招呼")
            compose.waitUntil(20_000) { compose.onAllNodesWithText("添加").fetchSemanticsNodes().size == 1 }
            compose.onNodeWithText("添加").performClick()
            answerMicrophonePermission(scenario)
            waitForText("点击开始录制")
            compose.onNode(recordButton).performClick()
            waitForText("录制中，再次点击结束")
            // A second tap straight after the first stops the recording well under five seconds.
            compose.onNode(recordButton).performClick()
            // The recorder returns to its idle prompt instead of offering preview and save.
            waitForText("点击开始录制")
            assertTrue(compose.onAllNodesWithText("保存").fetchSemanticsNodes().isEmpty())
            // No greeting of any type was stored for the user.
            assertTrue(SayHelloRoutes.messages[userId].orEmpty().isEmpty())
        }
    }
}
