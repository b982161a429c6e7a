/*
 * Merges paging, UI control, and text and voice hello operations into one interface.
 */
package sayhello.voice

import app.mvvm.UiController
import usecase.PagingStateUseCase

interface SayHelloUseCase : PagingStateUseCase,
    UiController, SayHelloTextUseCase, SayHelloVoiceUseCase
