package gift.model

/**
 * 展示模式：普通与视频卡片
 */
enum class DisplayMode { Normal, VideoCard }
