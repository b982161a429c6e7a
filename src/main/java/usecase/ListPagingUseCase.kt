/*
 * Pages with item-typed keys, 20 per page, returning items unchanged.
 */
package usecase

/**
 * 分页的逻辑。查询标识与数据类型相同的分页封装
 */
abstract class ListPagingUseCase<Value : Any> : PagedDataSource<Value, Value>(
  // 每页 20 个数据
  pageSize = 20,
) {

  override fun processItems(items: List<Value>): List<Value> {
    return items
  }

}
