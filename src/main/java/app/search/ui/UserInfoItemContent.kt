package app.search.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.lib.res.user.UserInfoResDto
import divider.Divider
import kotlinx.collections.immutable.persistentMapOf
import modifier.clickableNoRipple
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function5

/**
 * Renders one search result row from the lazy item scope, its index and a user entry that may be
 * null.
 */
class UserInfoItemContent(
    private val context: Context,
) : Lambda<Unit>(5), Function5<LazyItemScope, Int, UserInfoResDto?, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int,
        _userInfoResDto: UserInfoResDto?,
        composer: Composer,
        changed4: Int,
    ) {
        // Divider above every item except the first one
        if (index > 0) {
            Divider(
                modifier = Modifier.padding(start = 12.dp),
            )
        }
        // A null entry still gets its divider above, but no card and no click target.
        _userInfoResDto?.also { userInfoResDto ->
            UserCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 14.dp)
                    .clickableNoRipple {
                        // Opens the user detail route with a one-entry args map: the tapped user,
                        // parcelled to bytes under MainMvx.Args.USER.
                        context.jump(
                            path = Constants.Router.USER_DETAIL,
                            args = persistentMapOf<String, ByteArray>()
                                .plus(
                                    MainMvx.Args.USER to
                                            context.parcelToByteArray(value = userInfoResDto),
                                ),
                        )
                    },
                userInfoResDto = userInfoResDto,
            )
        }
    }
}
