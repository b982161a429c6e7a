// Stands in for the obfuscated Compose runtime Composer (g0.g_2 = androidx.compose.runtime.Composer) and its member names.
@file:OptIn(InternalComposeApi::class)

package g0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias g_2 = Composer

/** `g_2.a_2.b` is Composer.Empty, the marker of a slot that holds nothing yet. */
val Composer.Companion.a_2: Composer.Companion get() = this
val Composer.Companion.b: Any get() = Composer.Empty

/** The applier type that `composer.u()` is checked against. */
typealias d_2 = Applier<*>

fun Composer.p(key: Int): Composer = startRestartGroup(key)
fun Composer.w(): ScopeUpdateScope? = endRestartGroup()
fun ScopeUpdateScope.a(block: (Composer, Int) -> Unit) = updateScope(block)
fun Composer.e(key: Int) = startReplaceableGroup(key)
fun Composer.K() = endReplaceableGroup()
fun Composer.o() = startDefaults()
fun Composer.M() = endDefaults()
fun Composer.C(): Boolean = defaultsInvalid
fun Composer.s(): Boolean = skipping
fun Composer.z() = skipToGroupEnd()
fun <T> Composer.F(local: CompositionLocal<T>): T = consume(local)
fun Composer.N(value: Any?): Boolean = changed(value)
fun Composer.j(value: Long): Boolean = changed(value)
fun Composer.i(value: Int): Boolean = changed(value)
fun Composer.f(): Any? = rememberedValue()
fun Composer.E(value: Any?) = updateRememberedValue(value)
fun Composer.u(): Applier<*> = applier
fun Composer.r() = startReusableNode()
fun Composer.l(): Boolean = inserting
fun <T> Composer.v(factory: () -> T) = createNode(factory)
fun Composer.D() = useNode()
fun Composer.t() = disableReusing()
fun Composer.h() = enableReusing()
fun Composer.L() = endNode()
