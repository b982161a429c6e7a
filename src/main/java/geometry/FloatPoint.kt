/*
 * Immutable pair of single-precision horizontal and vertical coordinates.
 */
package geometry

class FloatPoint(val horizontal: Float, val vertical: Float)
