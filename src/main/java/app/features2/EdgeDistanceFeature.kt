/*
 * Sets the edge_distance feature to 0.1 when the default display is taller than 16:9, reading its
 * metrics through the app-wide context inside runFeature with the incoming feature name and
 * settings; other screens get no value.
 */
package app.features2

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.global.AppGlobals
import app.model.FeaturesData
import app.processor.FeatureProcessor

class EdgeDistanceFeature : FeatureProcessor() {

    override fun applyFeatures(featuresData: FeaturesData) = runFeature(
        featureName = featuresData.featureName,
        featureSettings = featuresData.featureSettings
    ) {
        val context = AppGlobals.context
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels
        // The test is strictly greater: 2340x1080 gives about 2.17 and sets 0.1, while 1920x1080
        // equals 16/9 exactly and sets nothing.
        if ((screenHeight.toFloat()) / (screenWidth.toFloat()) > 16f / 9f) {
            setFeature("edge_distance", 0.1)
        }
    }

}
