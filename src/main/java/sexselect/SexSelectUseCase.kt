package sexselect

import android.content.Context
import app.mvvm.Releasable
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.a0_2

//性别选择页面用例
interface SexSelectUseCase : Releasable, UiController {
    //选择的位置, 只会被约束为 0 或者 1
    fun selectIndex(index: Int)

    //取消选择
    fun cancelSelect()

    //当前选择是什么性别   null未确定  0男生  1女生
    val selectedSex: a0_2<Int?>

    /**
     * True once an index is chosen; cleared by cancelSelect and confirmSelect.
     */
    val hasSelection: a0_2<Boolean>

    fun confirmSelect(context: Context)
}
