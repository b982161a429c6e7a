package app.util2

/**
 * 格式化播放进度 (milliseconds) as "mm:ss", in the form of [formatDuration].
 */
fun formatPosition(position: Int): String = formatDuration(position.toLong())
