package app.util

import android.content.Context
import common.CoroutineFlowUtils
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object StreamLoader {
	// Opens the path as an asset, falling back to the file system
	@JvmStatic
	fun openStream(context: Context, path: String): InputStream? {
		// A blank path yields null without trying either source.
		if (path.isBlank()) return null
		return try {
			context.assets.open(path)
		} catch (e: IOException) {
			try {
				FileInputStream(path)
			} catch (e: IOException) {
				null
			}
		}
	}

	@JvmStatic
	fun loadBundleBytes(context: Context, path: String): ByteArray? {
		openStream(context, path)?.apply {
			try {
				// The whole stream is read, however many bytes available() reports.
				return readBytes()
			} catch (e: Exception) {
				e.printStackTrace()
			} finally {
				try {
					close()
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
		// Reached when the stream could not be opened or reading threw.
		CoroutineFlowUtils.warn("KIT_FileUtils", "loadBundleFromLocal failed path:$path")
		return null
	}
}
