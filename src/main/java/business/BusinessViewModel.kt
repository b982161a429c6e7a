package business

/** A view model with a page to load and a confirm dialog ([usecase.PagingStateUseCase]). */
typealias BusinessViewModel = usecase.PagingStateUseCase
