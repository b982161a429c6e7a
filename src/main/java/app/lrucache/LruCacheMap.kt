/*
 * Declares an abstract class with a protected constructor that passes null to FeatureReporter.
 */
package app.lrucache

import app.feature.FeatureReporter

abstract class LruCacheMap protected constructor(
) : FeatureReporter(null) {

}
