package app.audition

import com.hh.emo.lib.res.user.SayHelloTextDto
import com.hh.emo.lib.res.user.SayHelloVoiceDto
import com.xiaojinzi.module.base.usecase.PageInitState
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

// The say-hello lists name the view model's flows by other names.

/** The text being edited ([SayHelloViewModel.editContent]). */
val SayHelloViewModel.sayHelloTextFlow: Flow<String?> get() = editContent

/** The text greetings ([SayHelloViewModel.textList]). */
val SayHelloViewModel.textListFlow: Flow<List<SayHelloTextDto>> get() = textList

/** The voice greetings ([SayHelloViewModel.voiceListObservableDTO]). */
val SayHelloViewModel.voiceListFlow: Flow<List<SayHelloVoiceDto>?> get() = voiceListObservableDTO

/** How long the recording runs ([SayHelloViewModel.recordFormatTimeObservableDTO]). */
val SayHelloViewModel.recordDurationFlow: Flow<String?> get() = recordFormatTimeObservableDTO

/** Where the recording plays back to ([SayHelloViewModel.currentPositionFormatTimeObservableDTO]). */
val SayHelloViewModel.recordFilePathFlow: Flow<String> get() = currentPositionFormatTimeObservableDTO

/** The recorder's tip ([SayHelloViewModel.tipContentObservableDTO]). */
val SayHelloViewModel.recordTextFlow: Flow<Int> get() = tipContentObservableDTO

/** The page's init state ([PagingStateUseCase.pageInitState]). */
val PagingStateUseCase.pageInitStateObservableDTO: Flow<PageInitState> get() = pageInitState
