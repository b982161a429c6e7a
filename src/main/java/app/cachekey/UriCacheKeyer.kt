/*
 * Keys a URI by its string; android.resource URIs also get the uiMode bits under 0x30 appended.
 */
package app.cachekey

import android.net.Uri
import imageload.Options

/**
 * 用于生成 [Uri] 类型数据的 key，使用 uiMode 以支持深色模式
 */
class UriCacheKeyer : CacheKeyer {

    override fun key(data: Any, options: Options): String {
        data as Uri

        return if (data.scheme == "android.resource") {
            // For example, a uiMode of 0x21 keys as the URI plus "-32".
            data.toString() + "-" + (options.context.resources.configuration.uiMode and 0x30)
        } else {
            data.toString()
        }
    }

}
