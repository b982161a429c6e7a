/*
 * Forwards received features and config to report, with null as the third argument.
 */
package app.features3

import app.model.FeaturesData
import app.processing.FeatureProcessor

class FeaturesReporter : FeatureProcessor() {

    override fun onFeaturesData(featuresData: FeaturesData) {
        report(featuresData.features, featuresData.config, null)
    }

}
