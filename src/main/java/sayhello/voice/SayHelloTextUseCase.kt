/*
 * Declares the hello-text operations: the current edit mode, the message list and the editing
 * content are exposed for observers, alongside calls that switch between list, create and edit
 * modes, load the list and save the typed text.
 */
package sayhello.voice

import android.content.Context
import app.mvvm.Releasable
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow

interface SayHelloTextUseCase : Releasable {

    val listState: Flow<EditMode>
    val textList: Flow<List<SayHelloTextDto>>
    val editContent: a0_2<String?>

    /**
     * 重置到列表模式，并清除正在编辑的模板
     */
    fun resetState()

    /**
     * 准备创建新留言的新建模式
     */
    fun prepareNewTextMessage(context: Context)

    /**
     * 获取文本留言列表
     */
    suspend fun loadTextInitData()

    /**
     * 保存留言
     */
    fun saveText(context: Context)

    /**
     * 进入文本编辑模式
     */
    fun toEditText(uid: String)
}
