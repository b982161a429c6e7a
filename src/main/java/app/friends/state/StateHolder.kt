package app.friends.state

import app.mvvm.Releasable
import com.xiaojinzi.support.ktx.x_2

/**
 * Exposes the name list and the count; released through Releasable.
 */
interface StateHolder : Releasable {

    fun getNameList(): x_2<List<String>>

    fun getCount(): x_2<Int>

}
