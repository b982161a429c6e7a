package app.commonbase2

import androidx.compose.runtime.Composable
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.toStringItemDto

/** This file set's page pieces under the holder name their callers use. */
object PageContent {

    /** A row of the page ([app.commonbase2.ListItem]); a null [dto] shows an empty title. */
    @Composable
    fun ListItem(dto: StringItemDto?, left: StringItemDto?, right: StringItemDto?, multiLine: Boolean, onAction: (() -> Unit)?) {
        app.commonbase2.ListItem(dto ?: "".toStringItemDto(), left, right, multiLine, onAction)
    }

    /** The profile editing page in its frame ([app.commonbase2.PageWithState]). */
    @Composable
    fun PageWithState() {
        app.commonbase2.PageWithState()
    }
}
