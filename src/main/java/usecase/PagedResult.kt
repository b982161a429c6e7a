package usecase

/** The page that [CommonPagingUseCase.loadPage] answers: its rows and the key of the next page. */
typealias PagedResult<T, K> = LoadDataResult<T, K>

/** The paging use case under the name its load-more pieces give it. */
typealias PagingImpl<T, K> = CommonPagingUseCase<T, K>
