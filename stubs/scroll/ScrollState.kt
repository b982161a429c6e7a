// Compose's scroll state, under the name scroll.ScrollState that the app's app.callback.EventListener uses.
package scroll

typealias ScrollState = androidx.compose.foundation.ScrollState
