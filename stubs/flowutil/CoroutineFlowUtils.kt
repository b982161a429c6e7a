// Stand-in for the OpenInstall SDK's API implementation that its manager is built with (see
// installsdk/OpenInstallSdk.java), and for the flow helper that the chat use case's pieces call
// under the same name (firstValue).
package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class CoroutineFlowUtils {
    companion object {
        /** The flow's first value. */
        @JvmStatic
        suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
    }
}
