// Stands in for an obfuscated outline holder of Compose helpers (an.c_2: g = the text of a StringItemDto).
package an

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.support.bean.StringItemDto

object c_2 {
    /** The text of [dto], read with the composition's Context. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun g(dto: StringItemDto, composer: Composer): String = dto.getString(composer.consume(LocalContext))
}
