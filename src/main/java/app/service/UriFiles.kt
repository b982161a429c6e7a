package app.service

import android.net.Uri
import java.io.File

/** Copies the content this uri names into [file], replacing what the file held. */
fun Uri.copyToFile(file: File) = ContentSetter.copyToFile(this, file)
