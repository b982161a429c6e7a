package usecase

import com.xiaojinzi.support.bean.StringItemDto

/**
 * Shows the confirm dialog with the text [tip] and returns once it is confirmed; a cancel ends the
 * calling job (see [CommonDialogUseCase.confirmDialogOrError]).
 */
suspend fun CommonDialogUseCase.showConfirmDialog(tip: StringItemDto) {
    confirmDialogOrError(content = tip)
}
