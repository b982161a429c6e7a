/*
 * Formats the high and low 32-bit halves of the Long as "A x B".
 */
package app.unit

@JvmInline
value class PackedIntSize(val packed: Long) {
  override fun toString(): String =
    "${packed.shr(32).toInt()} x ${packed.and(0xFFFFFFFF).toInt()}"
}
