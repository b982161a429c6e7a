// Stand-in for the AndroidSupport library (ktx): showing a tip, under the import some of the app's
// files give it (the tip's own showTip).
package com.xiaojinzi.support.ktx

import android.content.Context
import com.xiaojinzi.support.architecture.mvvm1.TipBean

/** Shows [text] (the text of this tip) as a toast. */
fun TipBean.showTip(context: Context, text: String) {
    this.showTip(context, text)
}
