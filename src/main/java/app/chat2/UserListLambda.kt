/*
 * Adds one item per user to the list scope through h1.c_2.b. Each item wraps a UserItemLambda, and
 * all of them share the same index and selectedState.
 */
package app.chat2

import com.hh.emo.lib.res.user.UserInfoResDto
import g0.j2_2
import w.i0_2

class UserListLambda constructor(
    private val users: List<UserInfoResDto>,
    private val index: Int,
    private val selectedState: j2_2<Boolean>
) : Function1<i0_2, Unit> {
    override fun invoke(listScope: i0_2) {
        // An empty users list adds no items; a user that appears twice is added once per
        // occurrence, in list order.
        for (user in users) {
            h1.c_2.b(
                listScope,
                null,
                null,
                e.a_2.R(
                    -985543925,
                    true,
                    UserItemLambda(
                        user = user,
                        index = index,
                        selectedState = selectedState
                    )
                ),
                3,
                null
            )
        }
    }
}
