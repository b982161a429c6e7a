package event

import app.mvvm.UiController

/** A view model's finish, loading and tip events, as the Home page frame names them: the UiController. */
typealias UiEventUseCase = UiController
