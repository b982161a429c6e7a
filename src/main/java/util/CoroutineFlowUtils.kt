package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Small helpers for flows and file names.
 */
object CoroutineFlowUtils {

    /** The first value [flow] emits. */
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    /** The extension of the file [name] ("jpg" for "a.jpg"), empty when it has none. */
    fun fileExtension(name: String): String = name.substringAfterLast('.', "")

}
