/*
 * ViewModel that implements NicknameEditor by forwarding every member to one
 * NicknameEditUseCaseImpl that it creates itself. Calling the ViewModel and calling its editor
 * field therefore reach the same state and events.
 */
package app.confirmdialog

import android.content.Context
import app.mvvm.BaseViewModel
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow
import nicknameedit.NicknameEditUseCaseImpl
import nicknameedit.NicknameEditor

class CommonViewModel :
    BaseViewModel(),
    NicknameEditor {

    /**
     * Created together with the ViewModel. Every override below reads from or calls this single
     * instance.
     */
    val editor: NicknameEditor = NicknameEditUseCaseImpl()

    override val finishEvents: Flow<Unit>
        get() = editor.finishEvents

    override fun showToast(content: String, duration: Int) = editor.showToast(content, duration)

    override fun requestFinish() = editor.requestFinish()

    override fun setLoading(loading: Boolean) = editor.setLoading(loading)

    override fun submit(context: Context) = editor.submit(context)

    override fun showToastRes(resId: Int, duration: Int) = editor.showToastRes(resId, duration)

    override fun getNicknameValid(): Flow<Boolean> = editor.getNicknameValid()

    override fun release() = editor.release()

    override fun getNickname(): a0_2<String?> = editor.getNickname()

    override val tipEvents: Flow<TipBean>
        get() = editor.tipEvents

    override val loadingState: Flow<Boolean>
        get() = editor.loadingState

}
