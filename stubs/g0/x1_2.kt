// Stands in for the obfuscated androidx.compose.runtime.SkippableUpdater constructor (g0.x1_2.a(composer)), the
// updater a node's modifier materializer gets: the composer itself.
package g0

import androidx.compose.runtime.Composer

object x1_2 {
    fun a(composer: Composer): Any = composer
}
