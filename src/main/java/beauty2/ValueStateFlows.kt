package beauty2

import com.xiaojinzi.support.ktx.f0_2
import kotlinx.coroutines.flow.Flow

/** The shared state flow's values as a flow (its valueStateFlow), for callers that write the getter. */
fun <T> f0_2<T>.getValueStateFlow(): Flow<T> = valueStateFlow
