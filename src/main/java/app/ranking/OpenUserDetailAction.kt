/*
 * A no-argument callback that routes from the given context to "user/detail" and passes the ranked
 * entry's user id as the "userId" string.
 */
package app.ranking

import android.content.Context
import com.hh.emo.home.module.square.sub_module.ranking.view.RankingVo
import com.xiaojinzi.component.impl.Router

class OpenUserDetailAction(
    private val context: Context,
    private val rankingVo: RankingVo,
) : () -> Unit {
    override fun invoke() {
        Router.with(context)
            .hostAndPath("user/detail")
            .putString("userId", rankingVo.userInfo.userId)
            .forward()
    }
}
