package app.ktx

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.service.ContentSetter
import com.xiaojinzi.support.bean.StringItemDto

/** This text as a [StringItemDto]. */
fun String.toStringItemDto(): StringItemDto = StringItemDto(str = this)

/** This string resource as a [StringItemDto]. */
fun @receiver:StringRes Int.toStringItemDto(): StringItemDto = StringItemDto(strRes = this)

/** This text as the page shows it. */
@Composable
fun StringItemDto.setter(): String = ContentSetter.resolveString(this)
