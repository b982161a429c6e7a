/*
 * Adds two login entry points, wxLogin and quickLogin, to the protocol agreement contract.
 */
package login.usecase

import android.content.Context
import app.mvvm.Releasable

interface ThirdPartyLoginUseCase : Releasable, ProtocolSelectUseCase {

    /**
     * 微信登录
     */
    fun wxLogin(context: Context)

    /**
     * 快捷登录
     */
    fun quickLogin(context: Context)

}
