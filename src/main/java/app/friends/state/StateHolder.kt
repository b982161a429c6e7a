/*
 * Declares a releasable holder of a nullable name list and a nullable count.
 */
package app.friends.state

import app.mvvm.Releasable
import com.xiaojinzi.support.ktx.x_2

interface StateHolder : Releasable {

    val nameList: x_2<List<String>?>

    val count: x_2<Int?>

}
