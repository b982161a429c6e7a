/*
 * Composable function object that captures a modifier and a withdrawal record DTO, then draws that
 * record through WithdrawalRecordItem when invoked.
 */
package app.usecase4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.pay.WithdrawalRecordItemResDto

class RecordItemContentLambda(private val modifier: Modifier, private val item: WithdrawalRecordItemResDto, private val changed: Int, private val defaults: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WithdrawalRecordItem(modifier, item)
    }
}
