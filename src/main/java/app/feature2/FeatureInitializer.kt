package app.feature2

import features.FeaturesData
import featurebase.FeatureProcessor

/**
 * 按特征数据初始化应用功能模块（feature）。
 */
class FeatureInitializer : FeatureProcessor() {
    /**
     * 初始化 feature。
     *
     * 参数：
     * - featuresData: 包含 feature 列表、配置与 tag 的数据实体。
     */
    override fun initialize(featuresData: FeaturesData) {
        // 交给基类处理，回调中应用配置
        this.process(featuresData.features, featuresData.tag) {
            // Config is applied only from the base-class callback passed to process, not directly
            // here.
            this.applyConfig(featuresData.config)
        }
    }
}
