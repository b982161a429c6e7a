/*
 * Draws one result row: a divider indented by 12 dp for every index after the first, then a
 * UserCard when the DTO is not null. For a null DTO the row holds only the divider, or nothing at
 * index 0.
 */
package app.search.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.lib.res.user.UserInfoResDto
import app.modifier.clickableArea
import component.HorizontalLine

class UserInfoItemContent(
    private val context: Context,
) {
    @Composable
    operator fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int,
        _userInfoResDto: UserInfoResDto?,
    ) {
        // Divider above every item except the first one
        if (index > 0) {
            HorizontalLine(
                modifier = Modifier.padding(start = 12.dp),
            )
        }
        // The card spans the full width with 14 dp above and below. Its click action is built from
        // the context and this row's DTO.
        _userInfoResDto?.also { userInfoResDto ->
            UserCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 14.dp)
                    // Opens the tapped user's detail page.
                    .clickableArea(onClick = OpenUserDetailAction(context, userInfoResDto)),
                dto = userInfoResDto,
            )
        }
    }
}
