package usecase

/**
 * The page state and confirm dialog of a page's view model under the name the profile page's frame
 * uses: it is [PagingStateUseCase].
 */
typealias BusinessUseCase = PagingStateUseCase
