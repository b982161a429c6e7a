/*
 * Contract for a paged text-selection screen: a flow of texts to display, plus a click handler
 * that takes the chosen item's id.
 */
package sayhello

import android.content.Context
import com.hh.emo.lib.res.user.SayHelloTextDto
import kotlinx.coroutines.flow.Flow
import sayhello.voice.SayHelloTextUseCase
import usecase.PagingStateUseCase

interface SayHelloSelectUseCase : PagingStateUseCase, SayHelloTextUseCase {
    fun sendItemClick(context: Context, id: String)
    val sayHelloTexts: Flow<List<SayHelloTextDto>>
}
