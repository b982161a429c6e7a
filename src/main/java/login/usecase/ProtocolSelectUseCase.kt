package login.usecase

import android.content.Context
import app.mvvm.Releasable
import com.xiaojinzi.support.ktx.a0_2

/**
 * 用户协议选择
 */
interface ProtocolSelectUseCase : Releasable {

    /**
     * 用户协议选择
     */
    suspend fun selectProtocol(
        context: Context
    )

    /**
     * 是否已经同意
     */
    fun agreedStateFlow(): a0_2<Boolean>

}
