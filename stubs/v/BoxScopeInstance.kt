// The Compose foundation library's BoxScope instance (androidx.compose.foundation.layout.BoxScopeInstance, internal to it), read once.
package v

import androidx.compose.foundation.layout.BoxScope

/** The scope of a Box's content, as the library's Box hands it out. */
val BoxScopeInstance: BoxScope by lazy {
    Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope
}
