package app.unit

// 密度实现：保存密度与字体缩放比例
data class DensityImpl(
  override val density: Float,
  override val fontScale: Float,
) : Density
