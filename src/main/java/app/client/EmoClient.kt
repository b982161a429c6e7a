package app.client

import app.service2.AppCacheService
import com.xiaojinzi.component.impl.service.ServiceManager

/** The app's access to its services, as the data cache reaches them. */
class EmoClient private constructor() {

    /** The app's cache of small settings (agreements, customer service ...). */
    fun cacheService(): AppCacheService = ServiceManager.requiredGet(AppCacheService::class.java)

    companion object {
        private val instance = EmoClient()

        @JvmStatic
        fun getInstance(): EmoClient = instance
    }
}
