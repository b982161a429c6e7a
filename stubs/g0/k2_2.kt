// Stands in for the obfuscated androidx.compose.runtime.CompositionLocal (g0.k2_2), as a raw body holds the locals it reads.
package g0

typealias k2_2 = androidx.compose.runtime.CompositionLocal<*>
