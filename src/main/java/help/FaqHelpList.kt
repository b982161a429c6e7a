package help

import com.hh.emo.lib.res.main.HelpItemResDto
import kotlinx.coroutines.flow.Flow

/** The help items that the FAQ page lists, as the page's slots read them. */
val FaqViewModel.helpList: Flow<List<HelpItemResDto>>
    get() = getHelpList()
