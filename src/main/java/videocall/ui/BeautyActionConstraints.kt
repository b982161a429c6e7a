/*
 * Makes five calls on the given k2.d_2 scope, passing the scope's own members with zero float
 * arguments.
 */
package videocall.ui

import k2.*

internal object BeautyActionConstraints : Function1<k2.d_2, Unit> {

	override fun invoke(scope: k2.d_2) {
		k2.f0_2.a_2.a(scope.d, scope.c.b, 0.0f, 0.0f, 6, null)
		k2.f0_2.a_2.a(scope.f, scope.c.d, 0.0f, 0.0f, 6, null)
		k2.a0_2.a_2.a(scope.g, scope.c.e, 0.0f, 0.0f, 6, null)
		scope.j(k2.z_2(k2.s_2.b))
		scope.h(k2.z_2(k2.x_2.b))
	}
}
