package app.file

/** The extension of a file name: the text after its last dot, empty when it has none. */
fun String.fileExtension(): String = substringAfterLast('.', "")
