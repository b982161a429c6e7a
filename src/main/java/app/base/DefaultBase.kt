/*
 * Abstract base whose only constructor is protected and passes null to FeatureReporter.
 */
package app.base

import app.feature.FeatureReporter

abstract class DefaultBase protected constructor() : FeatureReporter(null)
