package jallalix.ui

import app.jallalix.JallaLixUseCase
import app.jallalix.JallaLixUseCaseImpl
import kotlinx.coroutines.flow.combine
import app.mvvm.BaseViewModel

class JallaLixViewModelDelegate private constructor(
    private val delegate: JallaLixUseCase,
) : BaseViewModel(), JallaLixUseCase by delegate {

    /**
     * stateFlow casts the delegate to JallaLixUseCaseImpl, so this constructor must supply that
     * implementation or construction throws ClassCastException.
     */
    constructor() : this(JallaLixUseCaseImpl())

    /**
     * 用户列表与选中集合合并后映射为列表项，任一变化时重新计算。
     */
    val stateFlow = (delegate as JallaLixUseCaseImpl).let { impl ->
        combine(
            impl.getUserList().valueStateFlow,
            impl.selectedUserIds,
            JallaLixItemsMapper()::invokeSuspend
        )
    }
}
