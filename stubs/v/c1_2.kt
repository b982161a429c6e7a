// Stands in for the obfuscated androidx.compose.foundation.layout.PaddingValues (v.c1_2), the
// inner padding a Scaffold hands its content.
package v

typealias c1_2 = androidx.compose.foundation.layout.PaddingValues
