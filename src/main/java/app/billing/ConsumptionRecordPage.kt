/*
 * Passes the view model and the header's item lambda into CommonRefreshViewForDto1. Because
 * userInfo stays a State, each item reads its current value.
 */
package app.billing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.user.UserInfoResDto
import usecase.CommonRefreshViewForDto1
import e.a_2

@Composable
internal fun ConsumptionRecordPage(
    userInfo: State<UserInfoResDto?>,
    vm: ConsumptionRecordViewModel,
) = CommonRefreshViewForDto1(
    modifier = a_2.h0(Modifier.fillMaxSize()),
    vm = vm,
    itemContent = ConsumptionRecordHeader(userInfo),
)
