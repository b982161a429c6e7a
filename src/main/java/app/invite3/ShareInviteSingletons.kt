/*
 * Holds the composable lambdas of the invite record screen: the page body, the income detail app
 * bar, and a refreshable list whose rows are built by recordItemLambda. The list passes
 * CommonRefreshViewForDto1 the view model together with the row lambda, and each row receives its
 * index and its record.
 */
package app.invite3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.hh.emo.lib.res.user.ShareInviteRecordResDto
import com.xiaojinzi.support.ktx.n_2
import usecase.CommonRefreshViewForDto1
import app.dialog.ui.AppBar
import component.HorizontalLine

/**
 * 邀请记录页面所用的 Composable Lambda 单例
 */
object ShareInviteSingletons {

    // 可刷新的记录列表
    val contentViewLambda: @Composable BoxScope.(InviteViewModel) -> Unit =
        { vm ->
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // recordItemLambda is declared further down, but this lambda body reads it only
                // when composed, after the object has been fully initialized.
                CommonRefreshViewForDto1(vm = vm, itemContent = recordItemLambda)
            }
        }

    // 收益明细标题栏
    val incomeDetailLambda: @Composable () -> Unit = {
        AppBar(title = n_2.h(R.string.res_str_income_detail))
    }

    // 列表条目，除第一条外上方带分割线
    val recordItemLambda: @Composable LazyItemScope.(Int, ShareInviteRecordResDto) -> Unit =
        { itemIndex, itemValue ->
            if (itemIndex > 0) {
                // Index 0 gets no line, so lines sit only between rows; each line starts 80 dp in
                // from the start edge.
                HorizontalLine(Modifier.fillMaxWidth().padding(start = 80.dp))
            }
            InviteRecordItem(
                Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                itemValue
            )
        }


    // 页面主体内容
    val itemLambda: @Composable (PaddingValues) -> Unit = {
        InviteRecordScreen()
    }

}
