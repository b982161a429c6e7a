/*
 * Applies each feature in the given data with its enabled flag, inside a run keyed by the data's
 * name and group.
 */
package features

import featuredata.FeaturesData
import featureprocessor.FeatureProcessor

class FeaturesInitializer : FeatureProcessor() {
    override fun initialize(featuresData: FeaturesData) {
        runFeatures(featuresData.name, featuresData.group) {
            featuresData.features.forEach { (feature, isEnabled) ->
                applyFeature(feature, isEnabled)
            }
        }
    }
}
