/*
 * Makes the same calls as BeautyActionConstraints on the scope, plus one extra call between them
 * that pairs scope.e with the c member of the supplied anchor.
 */
package videocall.ui

import k2.*

internal class BeautyAnchorConstraints(
	private val anchor: k2.e_2
) : Function1<k2.d_2, Unit> {

	override fun invoke(scope: k2.d_2) {
		k2.f0_2.a_2.a(scope.d, scope.c.b, 0.0f, 0.0f, 6, null)
		k2.f0_2.a_2.a(scope.f, scope.c.d, 0.0f, 0.0f, 6, null)
		k2.a0_2.a_2.a(scope.e, anchor.c, 0.0f, 0.0f, 6, null)
		k2.a0_2.a_2.a(scope.g, scope.c.e, 0.0f, 0.0f, 6, null)
		scope.j(k2.z_2(k2.s_2.b))
		scope.h(k2.z_2(k2.x_2.b))
	}
}
