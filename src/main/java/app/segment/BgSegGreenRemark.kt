/*
 * Holds the zoom and center that BgSegGreenEffect copies into its crop rectangle.
 */
package app.segment

data class BgSegGreenRemark(
    var zoom: Double = 0.0,
    var centerX: Double = 0.0,
    var centerY: Double = 0.0,
)
