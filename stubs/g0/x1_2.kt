// Stands in for the obfuscated androidx.compose.runtime.SkippableUpdater (g0.x1_2(composer)).
package g0

typealias x1_2<T> = androidx.compose.runtime.SkippableUpdater<T>
