/*
 * Sets up a segmentation effect from a FeaturesData: it loads the bundle, copies zoom and center
 * from the remark into fields, sets rotation_mode, turns those fields into a square crop
 * rectangle, and then applies any extra params. updateRectangle reads the fields, so they must be
 * assigned before it runs.
 */
package app.segment

import app.feature.FeaturesData
import app.processor.FeatureProcessor
import kotlin.math.sqrt

class BgSegGreenEffect : FeatureProcessor() {
    private var size: Double = 1.0
    private var centerX: Double = 0.5
    private var centerY: Double = 0.5

    override fun applyFeatures(featuresData: FeaturesData) {
        load(featuresData.bundle, featuresData.enable, null)
        // The cast throws unless remark is a BgSegGreenRemark.
        val remark = featuresData.remark as BgSegGreenRemark
        size = remark.zoom
        centerX = remark.centerX
        centerY = remark.centerY

        val params = featuresData.params
        setParam("rotation_mode", config().rotationMode.toDouble())
        updateRectangle()

        // Extra params are set after the rectangle, so a matching key here is written last.
        if (params != null) {
            setParams(params)
        }

    }


    override fun release(callback: () -> Unit) {
        // The texture is released inside the base class's callback, after its own release work and
        // before the caller's callback.
        super.release {
            releaseTexture("tex_bg")
            callback()
        }
    }

    private fun updateRectangle() {
        // The square's side is sqrt(zoom). For example, zoom 0.25 gives a side of 0.5, so a center
        // of (0.5, 0.5) gives a start of (0.25, 0.25) and an end of (0.75, 0.75).
        var scaleR = sqrt(size)

        // These locals shadow the fields, so the rotated center never overwrites the stored one.
        var centerX = centerX
        var centerY = centerY

        // When inputMode is 3, the center is rotated to match rotationMode. For example, mode 1
        // maps (0.2, 0.7) to (0.3, 0.2). Other modes keep the center as it is.
        if (config().inputMode == 3) when (config().rotationMode) {
            1 -> {
                centerX = 1.0 - this.centerY
                centerY = this.centerX
            }

            2 -> {
                centerX = 1.0 - this.centerX
                centerY = 1.0 - this.centerY
            }

            3 -> {
                centerX = this.centerY
                centerY = 1 - this.centerX
            }
        }

        val yT = centerY - 0.5 * scaleR
        val xT = centerX - 0.5 * scaleR
        val yB = centerY + 0.5 * scaleR
        val xB = centerX + 0.5 * scaleR

        setParam("start_x", xT)
        setParam("start_y", yT)
        setParam("end_x", xB)
        setParam("end_y", yB)
    }
}
