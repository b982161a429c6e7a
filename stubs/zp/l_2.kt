// Stands in for the obfuscated kotlin.jvm.internal.Lambda (zp.l_2), the base class of the raw code's lambda classes.
package zp

typealias l_2 = kotlin.jvm.internal.Lambda<Any?>
