/*
 * A paging-state use case that also exposes help items as a Flow of lists.
 */
package onlinehelp

import com.hh.emo.lib.res.main.HelpItemResDto
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface HelpListSource : PagingStateUseCase {

    fun getHelpList(): Flow<List<HelpItemResDto>>

}
