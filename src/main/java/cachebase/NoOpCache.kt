/*
 * Abstract base that passes null to the FeatureReporter constructor and adds no members.
 */
package cachebase

import app.feature.FeatureReporter

abstract class NoOpCache protected constructor() : FeatureReporter(null) {
}
