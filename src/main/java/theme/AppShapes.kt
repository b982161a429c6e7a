/*
 * Holds three i_2.b sizes, 4, 8 and 12, in one o3_2 that AppTheme passes on.
 */
package theme

import b0.i_2
import e0.o3_2

/**
 * 通用的形状
 */
object AppShapes {
    val shapes = o3_2(
        i_2.b(4),
        i_2.b(8),
        i_2.b(12)
    )
}
