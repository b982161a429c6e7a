package app.friends.base

import usecase.CommonBaseUseCase

/**
 * The page state and confirm dialogs of CommonBaseUseCase, as a BaseState.
 */
class BaseStateImpl : CommonBaseUseCase(), BaseState
