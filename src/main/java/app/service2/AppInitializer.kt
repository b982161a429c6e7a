package app.service2

import android.app.Application

/**
 * Describes app startup work. Each task is registered under a name, with a flags value that
 * defaults to 500 and a suspend block that receives the Application. Both add methods return the
 * initializer, so calls can be chained, and the IfNotExist form skips a name that is already
 * registered.
 */
interface AppInitializer {

    companion object {

        /**
         * SDK 初始化任务的名称
         */
        val sdkNames = listOf(
            "bugly",
            "openInstall",
            "txOss",
            "SVGAParser",
            "FURenderManager",
            "TxSdk"
        )

    }

    /**
     * 初始化主要的 SDK
     */
    suspend fun initSdk(
        application: Application
    )

    /**
     * 添加一个任务
     */
    fun addInitTask(
        name: String,
        flags: Int = 500,
        block: suspend (application: Application) -> Unit
    ): AppInitializer

    /**
     * 当前不存在名字为 [name] 的任务的时候才添加任务
     */
    fun addInitTaskIfNotExist(
        name: String,
        flags: Int = 500,
        block: suspend (application: Application) -> Unit
    ): AppInitializer

}
