package blacklist2

import blacklist.BlacklistUseCase
import blacklist.BlacklistUseCaseImpl
import app.mvvm.BaseViewModel

// All use case calls go to a default BlacklistUseCaseImpl
class CommonUseCaseDelegate constructor(
    val delegate: BlacklistUseCase = BlacklistUseCaseImpl(),
) : BaseViewModel(), BlacklistUseCase by delegate
