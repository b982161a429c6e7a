/*
 * Declares a paging use case that exposes the user list, toggles one user's selection by id, and
 * moves on from a Context.
 */
package app.jallalix

import android.content.Context
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.x_2
import usecase.PagingStateUseCase

interface JallaLixUseCase : PagingStateUseCase {

    fun getUserList(): x_2<List<UserInfoResDto>>

    fun goNext(context: Context)

    fun toggleSelect(userId: String)
}
