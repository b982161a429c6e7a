package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.contentWithContext

/** The text of a string item, read with the composition's Context. */
@Composable
fun StringItemDto.set(): String = contentWithContext(LocalContext.current)
