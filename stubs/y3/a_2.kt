// Stands in for the obfuscated androidx.lifecycle.viewmodel.CreationExtras (y3.a_2).
package y3

typealias a_2 = androidx.lifecycle.viewmodel.CreationExtras
