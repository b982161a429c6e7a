package app.dialog.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.hh.emo.user.module.desc_edit.view.DescEditAct
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shared app bar (raw decompiled Compose on the real runtime), through a screen that uses it. */
@RunWith(RobolectricTestRunner::class)
class AppBarTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun theSignatureScreensBarShowsItsTitleAndItsBackButtonClosesThePage() {
        val activity = Robolectric.buildActivity(DescEditAct::class.java).setup().get()
        // the screen passes its title; it passes no back handler, so the bar's own closes the page
        rule.onNodeWithText("个性签名").assertExists()
        assertFalse(activity.isFinishing)
        // the bar's back button is its one button
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        rule.waitForIdle()
        assertTrue(activity.isFinishing)
    }
}
