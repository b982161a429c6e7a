/*
 * Loads the user's income from AppApi in initData and emits it into incomeState. getIncomeFlow
 * returns that same object, so its collectors see the result once initData has run.
 */
package income

import com.hh.emo.lib.res.user.IncomeResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.h0_2
import app.service2.AppApi
import kotlinx.coroutines.flow.Flow
import usecase.CommonBaseUseCase

class IncomeUseCaseImpl : CommonBaseUseCase(), IncomeUseCase {

    // 收益数据, 初始为空
    private val incomeState =
        h0_2.a<IncomeResDto?>(null, false)

    override suspend fun initData() {
        super.initData()
        val userApi = ServiceManager.requiredGet(AppApi::class.java)
        // super.initData runs first. If getIncomeInfo throws, the exception leaves initData and
        // nothing is emitted.
        incomeState.emit(userApi.getIncomeInfo())
    }

    override fun getIncomeFlow(): Flow<IncomeResDto?> {
        return incomeState
    }

}
