// Stands in for the obfuscated kotlinx.coroutines.CoroutineScope (jq.d0_2).
package jq

typealias d0_2 = kotlinx.coroutines.CoroutineScope
