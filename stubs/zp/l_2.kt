// Stands in for the obfuscated kotlin.jvm.internal.Lambda (zp.l_2(arity)), the base of a raw decompiled lambda class.
package zp

typealias l_2 = kotlin.jvm.internal.Lambda<Any?>
