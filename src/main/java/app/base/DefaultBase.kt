package app.base

import app.feature.FeatureReporter

/**
 * Passes null as the FeatureReporter constructor argument.
 */
class DefaultBase protected constructor() : FeatureReporter<String>(null)
