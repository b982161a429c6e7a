// Stands in for the obfuscated usecase.PagingStateUseCase (en.a_2), the page state and confirm dialog of a page's view model.
package en

typealias a_2 = usecase.PagingStateUseCase
