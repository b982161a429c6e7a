/*
 * Backs each StateHolder value with its own holder from z_2.a and takes release handling from
 * BaseUseCase.
 */
package app.friends.state

import app.mvvm.BaseUseCase
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2

class StateHolderImpl : BaseUseCase(), StateHolder {

    override val nameList: x_2<List<String>?> = z_2.a<List<String>?>()

    override val count: x_2<Int?> = z_2.a<Int?>()

}
