package usecase

import kotlinx.coroutines.flow.MutableSharedFlow

/** The confirm dialog's result flow, under the getter name the page frames' dialog actions call. */
fun CommonDialogUseCase.getResultFlow(): MutableSharedFlow<ConfirmAction> = resultFlow
