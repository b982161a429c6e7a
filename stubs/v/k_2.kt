// Stands in for the obfuscated androidx.compose.foundation.layout.BoxScope (v.k_2).
package v

typealias k_2 = androidx.compose.foundation.layout.BoxScope
