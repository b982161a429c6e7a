package stringsupport

import androidx.compose.runtime.Composable
import app.service.ContentSetter
import com.xiaojinzi.support.bean.StringItemDto

/** The text of this item, read in the current configuration. */
@Composable
fun StringItemDto.contentWithComposable(): String = ContentSetter.resolveString(this)
