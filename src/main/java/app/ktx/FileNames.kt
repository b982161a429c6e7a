package app.ktx

/** The extension of a file name, the text after its last point ("" when it has none). */
fun String.getExtensionWithPoint(): String = substringAfterLast('.', "")
