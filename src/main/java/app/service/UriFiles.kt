package app.service

import android.net.Uri
import com.xiaojinzi.support.ktx.n_2
import java.io.File

/** Copies the content this uri names into [file], replacing what the file held. */
fun Uri.copyToFile(file: File) {
    val input = n_2.c().contentResolver.openInputStream(this) ?: error("cannot open $this")
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
}
