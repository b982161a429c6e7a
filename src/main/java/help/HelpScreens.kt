package help

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.colorTextPrimary
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.hh.emo.lib.res.main.HelpItemResDto
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.n_2

object HelpScreens {

    /** The FAQ page: the title bar over the questions. */
    @Composable
    fun helpPreview() {
        Scaffold(
            topBar = {
                AppBar(title = n_2.h(R.string.res_str_faq))
            },
            content = {
                helpScreen()
            },
        )

    }

    /**
     * The questions, each answer shown under its question when tapped, in the common page frame
     * (loading, a tap on the error view retries).
     */
    @Composable
    fun helpScreen() {
        val modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
        CommonContentView<FaqViewModel>(modifier = modifier) { viewModel ->
            val helpList by viewModel.getHelpList().collectAsState(initial = emptyList())
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(items = helpList) {
                    helpItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        dto = it,
                    )
                }
            }
        }
    }

    @Composable
    fun helpItem(
        modifier: Modifier = Modifier,
        dto: HelpItemResDto,
    ) {
        // With plain remember, the flag resets when the item leaves composition, for example after
        // scrolling away.
        var expanded by remember { mutableStateOf(false) }
        Column(
            modifier = modifier,
        ) {
            // Clicking the question toggles the answer
            Text(
                text = dto.question,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable {
                        expanded = !expanded
                    }
                    .padding(bottom = 12.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body1.copy(color = colorTextPrimary),
            )
            AnimatedVisibility(
                visible = expanded,
            ) {
                Text(
                    text = dto.answer,
                )
            }
        }
    }

}
