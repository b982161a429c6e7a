/*
 * Turns the texture entries of a FeaturesData into decoded pixel buffers and queues them for
 * rendering, inside a task keyed by the feature id and version. Entries whose name starts with
 * "tex_" and whose path is a String are decoded, or taken from a path-keyed cache. Every other
 * entry goes to handleOtherFeature.
 */
package app.features

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.util.StreamLoader
import common.CoroutineFlowUtils
import core.AppGlobals
import model.FeaturesData
import model.TextureData
import processing.FeatureProcessor
import processing.TextureItem
import java.io.IOException
import java.nio.ByteBuffer

class FeatureTextureLoader : FeatureProcessor() {
	override fun createItemTextures(data: FeaturesData) {
		runTask(data.featureId, data.version) {
			data.features.forEach { (name, path) ->
				if (name.startsWith("tex_") && path is String) {
					CoroutineFlowUtils.info(tag, "createItemTex  name:$name  path:$path")
					// With a handle of zero or less, nothing is decoded or queued; the entry is
					// only logged as an error.
					if (handle > 0) {
						// The cache is keyed by path, so two names that share a path decode the
						// image once.
						var textureData: TextureData? = textureCache[path]
						if (textureData == null) {
							// Decodes the image from the assets or the file system into raw pixels
							val stream = StreamLoader.openStream(AppGlobals.instance.context, path)
							val bitmap: Bitmap? = if (stream != null) {
								try {
									BitmapFactory.decodeStream(stream)
								} catch (e: IOException) {
									e.printStackTrace()
									null
								} finally {
									stream.close()
								}
							} else {
								null
							}
							if (bitmap != null) {
								val width = bitmap.width
								val height = bitmap.height
								// The array is sized from byteCount so that copyPixelsToBuffer can
								// fill it; e.g. a 4x4 bitmap at 4 bytes per pixel gives 64 bytes.
								val bytes = ByteArray(bitmap.byteCount)
								bitmap.copyPixelsToBuffer(ByteBuffer.wrap(bytes))
								textureData = TextureData(width, height, bytes)
							} else {
								CoroutineFlowUtils.warn("KIT_FileUtils", "loadTextureImageFromLocal failed path:$path")
							}
						}
						textureData?.let {
							textureCache[path] = it
							renderQueue.enqueue(TextureItem(it, this, name))
						}
					} else CoroutineFlowUtils.error(tag, "createItemTex failed handle:$handle  ")
				} else {
					handleOtherFeature(name, path)
				}
			}
		}
	}
}
