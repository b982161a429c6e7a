package app.friends.state

import app.mvvm.BaseUseCase
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2

class StateHolderImpl : BaseUseCase(), StateHolder {

    /**
     * Getters return these stored instances themselves, so every caller shares the same one.
     */
    private val nameList = z_2.a<List<String>>()

    override fun getNameList(): x_2<List<String>> {
        return nameList
    }

    private val count = z_2.a<Int>()

    override fun getCount(): x_2<Int> {
        return count
    }

}
