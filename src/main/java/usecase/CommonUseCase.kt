package usecase

/**
 * The page state and confirm dialog of a page's view model under the name one notice page's frame
 * uses: it is [PagingStateUseCase].
 */
typealias CommonUseCase = PagingStateUseCase
