/*
 * Reads x by a signed shift and y from the low bits, so 0x0000000300000005 gives (3, 5).
 */
package app.unit

// 高 32 位存 x，低 32 位存 y
@JvmInline
value class PackedIntOffset(val packed: Long) {

  val x: Int
    get() = packed.shr(32).toInt()

  val y: Int
    get() = packed.and(0xFFFFFFFF).toInt()

  override fun toString(): String = "($x, $y)"

  companion object {
    val Zero: PackedIntOffset = PackedIntOffset(0L)
  }
}
