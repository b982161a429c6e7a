/*
 * Immutable pair of double-precision horizontal and vertical coordinates.
 */
package geometry

class DoublePoint(val horizontal: Double, val vertical: Double)
