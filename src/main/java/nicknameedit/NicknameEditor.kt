package nicknameedit

import android.content.Context
import app.mvvm.Releasable
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow

/**
 * 昵称编辑的主要接口
 */
interface NicknameEditor: Releasable, UiController {

    /**
     * 昵称是否有效,昵称不为空就行
     */
    fun getNicknameValid(): Flow<Boolean>

    /**
     * 当前的昵称,能直接观察
     */
    fun getNickname(): a0_2<String?>

    /**
     * 提交编辑
     */
    fun submit(context: Context)

}
