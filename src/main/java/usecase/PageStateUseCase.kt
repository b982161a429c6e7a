package usecase

/** A view model with a page state, as the Home page frame names it: the paging state use case. */
typealias PageStateUseCase = PagingStateUseCase
