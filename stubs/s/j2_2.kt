// Stand-in for the obfuscated Compose foundation overscroll composition local.
package s

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.runtime.ProvidableCompositionLocal

@OptIn(ExperimentalFoundationApi::class)
object j2_2 {
    val a_5: ProvidableCompositionLocal<OverscrollConfiguration?> = LocalOverscrollConfiguration
}
