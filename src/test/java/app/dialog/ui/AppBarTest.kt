package app.dialog.ui

import androidx.activity.ComponentActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.test.hasClickAction
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.xiaojinzi.support.bean.StringItemDto
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppBarTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun appBarShowsTheTitleAndItsBackButtonRunsTheHandler() {
        var backClicks = 0
        // A plain ComponentActivity hosts the bar, as a screen's Activity would
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                AppBar(title = StringItemDto(str = "充值"), onBackClick = { backClicks++ })
            }
        }
        rule.onNodeWithText("充值").assertExists()
        // The back button is the bar's first clickable node
        rule.onAllNodes(hasClickAction()).onFirst().performClick()
        rule.waitForIdle()
        assertEquals(1, backClicks)
    }
}
