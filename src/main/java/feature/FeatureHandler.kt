/*
 * Hands the features payload's bundle and config to loadBundle, along with a block that applies
 * its params.
 */
package feature

import app.data.FeaturesData
import app.feature.FeatureProcessor

class FeatureHandler : FeatureProcessor() {

    override fun applyFeatures(featuresData: FeaturesData) {
        loadBundle(featuresData.bundle, featuresData.config) {
            applyParams(featuresData.params)
        }
    }
}
