/*
 * Builds one user card's modifier from r0.h_2.a_2.b, then passes it with user to
 * UserProfileScreens.userInfoCard. The chain uses 1.0f, two padding-style pairs (12f/5f and
 * 14f/15f), the theme's large shape, EmptyLambda and the surface colour.
 */
package app.chat2

import g0.*
import r0.*

import com.hh.emo.lib.res.user.UserInfoResDto
import e0.o3_2
import e0.p3_2
import g0.g_2
import g0.j2_2
import v.o1_2

class UserItemLambda constructor(
    private val user: UserInfoResDto,
    private val index: Int,
    private val selectedState: j2_2<Boolean>
) : Function3<w.g_2, g_2, Int, Unit> {
    override fun invoke(scope: w.g_2, p2: g_2, p3: Int) {
        if ((p3 and 0x51 xor 0x10) == 0 && p2.s()) {
            p2.z()
        } else {
            // The chain is built inside-out: the innermost call applies first, so the 12f/5f call
            // comes before the shape, callback and colour, and the 14f/15f call is applied last.
            val modifier = e.a_2.m0(
                e.b_2.j(
                    s.s_2.d(
                        f1.c_2.x(
                            e.a_2.m0(
                                o1_2.h(
                                    r0.h_2.a_2.b,
                                    1.0f
                                ),
                                12f,
                                5f
                            ),
                            (p2.F(p3_2.a_5) as o3_2).large
                        ),
                        false,
                        EmptyLambda,
                        7
                    ),
                    (p2.F(e0.r_2.a_5) as e0.q_2).surface.value.toLong()
                ),
                14f,
                15f
            )
            // The third argument is true only when selectedState is true and index is 1; index is
            // shared by every card in one list, so all cards get the same value, e.g. true for
            // index 1 with selectedState true and false for index 0.
            UserProfileScreens.userInfoCard(
                modifier,
                user,
                selectedState.value && index == 1,
                p2,
                64,
                0
            )
        }
    }
}
