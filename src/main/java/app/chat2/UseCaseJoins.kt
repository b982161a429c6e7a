package app.chat2

import usecase.CommonDialogUseCase
import usecase.PagingStateUseCase

/** Loads the page again, when the use case has a page to load ([PagingStateUseCase.retryInit]). */
fun CommonDialogUseCase.retryInit() {
    (this as? PagingStateUseCase)?.retryInit()
}
