// Stands in for the obfuscated androidx.compose.runtime.SkippableUpdater (g0.x1_2): the updater a
// node's modifier materializer gets, built over the composer (g0.x1_2(composer)), and its
// constructor as a raw body calls it (g0.x1_2.a(composer)), which hands on the composer itself.
package g0

import androidx.compose.runtime.Composer

class x1_2<T>(val composer: Composer) {
    companion object {
        fun a(composer: Composer): Any = composer
    }
}
