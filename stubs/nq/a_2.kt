// Stands in for the obfuscated kotlinx.coroutines AbortFlowException (nq.a_2): thrown by a
// collector that needs no more values, naming the collector.
package nq

import kotlinx.coroutines.CancellationException

class a_2(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
