package app.base3

import app.feature.FeatureReporter

/**
 * 以 null 参数构造 [FeatureReporter] 的空壳类型
 */
abstract class BaseFeature protected constructor() : FeatureReporter(null)
