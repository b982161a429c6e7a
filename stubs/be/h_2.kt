// Stands in for an obfuscated outline of a page frame (be.h_2: e = the confirm dialog the use case posts).
package be

import androidx.compose.runtime.Composer
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import usecase.PagingStateUseCase

object h_2 {
    /** The confirm dialog that [useCase] posts (its dialogFlow collected as state, from [initial]). */
    fun e(useCase: PagingStateUseCase, initial: ShowConfirmDialog?, composer: Composer): ShowConfirmDialog? =
        r6.b_2.v(useCase.dialogFlow, initial, composer).value
}
