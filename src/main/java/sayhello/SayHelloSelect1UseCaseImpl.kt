/*
 * Builds a selection screen's use case by delegating the UI lifecycle and text loading to its two
 * constructor collaborators, and shows only texts whose state is "succeed". initData loads the
 * texts. A click looks up the id in the first list the unfiltered text flow emits, then returns
 * that item to the hosting Activity as the "data" result and finishes it. release tears down this
 * object, then the text use case, then the lifecycle.
 */
package sayhello

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.xiaojinzi.support.ktx.LaunchContext
import com.xiaojinzi.support.ktx.findActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import sayhello.voice.SayHelloTextUseCase
import sayhello.voice.SayHelloTextUseCaseImpl
import usecase.CommonBaseUseCase

class SayHelloSelect1UseCaseImpl(
    private val lifecycle: UiController = UiControllerImpl(),
    private val baseUseCase: SayHelloTextUseCase = SayHelloTextUseCaseImpl(listType = null, commonUseCase = lifecycle),
) : CommonBaseUseCase(),
    UiController by lifecycle,
    SayHelloTextUseCase by baseUseCase,
    SayHelloSelectUseCase {

    private val sayHelloTextFlow = SayHelloTextFlow(baseUseCase.textList)

    override suspend fun initData() {
        loadTextInitData()
    }

    override fun release() {
        super.release()
        baseUseCase.release()
        lifecycle.release()
    }

    override val sayHelloTexts: Flow<List<SayHelloTextDto>> get() = sayHelloTextFlow

    override fun sendItemClick(context: Context, id: String) {
        job.launch(LaunchContext()) {
            val item =
                baseUseCase.textList.first().firstOrNull { it.id == id } ?: return@launch
            context.findActivity()?.let {
                it.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("data", item)
                })
                it.finish()
            }
        }
    }

}
