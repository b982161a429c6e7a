package gifteffect

import android.view.View
import com.xiaojinzi.support.ktx.ContextUtils

/** Click listeners shared by the gift effect page. */
object ClickListeners {

    /** Closes the page that shows the tapped view. */
    @JvmField
    val closeListener = View.OnClickListener { view ->
        ContextUtils.findActivity(view.context)?.finish()
    }
}
