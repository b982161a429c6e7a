package imageselect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The number of selected uids.
 */
class SelectedCountFlow(
    selectedItems: Flow<List<String>>,
) : Flow<Int> by selectedItems.map({ it.size })
