package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.contentWithContext

/**
 * The text of the item, a literal or a string resource read in the current configuration.
 */
@Composable
fun StringItemDto.stringContent(): String = contentWithContext(LocalContext.current)
