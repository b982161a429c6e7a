/*
 * Declares the settings contract: cache-size state and flows derived from it for observers, plus
 * logout, update-check and cache-deletion actions, with release and UI-control behaviour taken
 * from Releasable and UiController.
 */
package app.setting.domain

import android.content.Context
import app.mvvm.Releasable
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow

interface SettingUseCase : Releasable, UiController {

    /**
     * 缓存的大小, 单位是 mb
     */
    val cacheSizeState: a0_2<Int>

    val cacheSizeText: Flow<String>

    val loadingState2: Flow<Boolean>

    val cacheLargeState: Flow<Boolean>

    /**
     * 退出登录
     */
    fun logout(context: Context)

    /**
     * 检查是否有新的更新
     */
    fun checkUpdate(context: Context)

    /**
     * 删除缓存
     */
    fun deleteCache(context: Context)

}
