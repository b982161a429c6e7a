/*
 * Loads a controller bundle from the features config and keeps its handle in the inherited handle
 * field. It releases the previous handle when loading fails or a new one replaces it. Template
 * preparation loads two fixed templates.
 */
package app.controller

import c0.CoroutineFlowUtils
import f9.FeaturesData
import s8.FeatureProcessor

class TemplateController : FeatureProcessor() {
    override fun onFeaturesData(featuresData: FeaturesData) {
        val handle = featuresData.config?.run {
            controller().loadControllerBundle(key, path)
        } ?: 0

        // A null config gives 0, so it takes this failure path too: the held handle is released
        // and set to -1.
        if (handle <= 0) {
            controller().releaseBundle(this.handle)
            this.handle = -1
            CoroutineFlowUtils.log(tag, "loadControllerBundle failed handle:${handle}  path:${featuresData.config?.path}")
            return
        }
        // Only a different handle releases the old one. With an old handle of 3 and a new one of
        // 5, handle 3 is released and 5 is kept. If the new handle is also 3, nothing is released.
        if (this.handle != handle) {
            controller().releaseBundle(this.handle)
        }
        this.handle = handle
    }

    // The given callback is not forwarded; the base class only gets the template loading.
    override fun prepareTemplates(block: () -> Unit) {
        super.prepareTemplates {
            loadTemplate("tex_template")
            loadTemplate("tex_input")
        }
    }
}
