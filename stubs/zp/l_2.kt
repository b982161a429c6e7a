// Obfuscated kotlin.jvm.internal.Lambda, the base of compiled lambda classes (its arity given).
package zp

typealias l_2<R> = kotlin.jvm.internal.Lambda<R>
