/*
 * Stores trimmed input in queryFlow, so "  cat " becomes "cat" and blank input becomes empty.
 */
package app.search.ui

/**
 * 搜索输入处理器
 *
 * 把去掉首尾空白的输入写入 ViewModel 的 queryFlow。
 */
internal class SearchInputHandler(
    private val viewModel: CommonViewModel,
) : (String) -> Unit {
    override fun invoke(search: String) {
        viewModel.queryFlow.value = search.trim()
    }
}
