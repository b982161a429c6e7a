// Stands in for the obfuscated androidx.compose.material.Shapes (e0.o3_2).
package e0

typealias o3_2 = androidx.compose.material.Shapes

/** Shapes.small. */
val androidx.compose.material.Shapes.a: androidx.compose.foundation.shape.CornerBasedShape get() = small
