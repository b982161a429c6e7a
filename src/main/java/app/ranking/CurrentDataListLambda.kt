/*
 * Picks one of two lists by an integer. invoke copies the index and both lists into a new instance
 * and returns that instance's invokeSuspend result, which is items for 0 and alternate for every
 * other value.
 */
package app.ranking

import com.xiaojinzi.support.ktx.n_2
import kotlin.coroutines.Continuation

class CurrentDataListLambda(completion: Continuation<*>?) : Function4<Int, List<*>, List<*>, Continuation<*>, Any?> {

    var label: Int = 0

    var items: List<*>? = null

    var alternate: List<*>? = null

    override operator fun invoke(int: Int, list: List<*>, list2: List<*>, completion: Continuation<*>): Any? {
        val lambda = CurrentDataListLambda(completion)
        lambda.label = int
        lambda.items = list
        lambda.alternate = list2
        return lambda.invokeSuspend()
    }

    // Picks the list that belongs to the selected index; any index other than 0 or 1 is rejected.
    fun invokeSuspend(): List<*>? {
        if (this.label != 0) {
            // Label 1 goes straight to alternate. Label 2 runs n_2.f() first and, if that call
            // returns, also yields alternate.
            if (this.label != 1) {
                n_2.f()
            }
            return this.alternate
        }
        return this.items
    }
}
