package files

import android.net.Uri
import app.service.ContentSetter
import com.xiaojinzi.support.ktx.n_2
import java.io.File

/**
 * Files made from content URIs.
 */
object UriFiles {

    /** Copies the content behind [uri] into a new file of the cache directory and returns it. */
    fun copyFileToTempDir(uri: Uri): File {
        val name = uri.lastPathSegment.orEmpty()
        val extension = name.substringAfterLast('.', "")
        val file = File(n_2.c().cacheDir, n_2.d() + if (extension.isEmpty()) "" else ".$extension")
        ContentSetter.copyToFile(uri, file)
        return file
    }

}
