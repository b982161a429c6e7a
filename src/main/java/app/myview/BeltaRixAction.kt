/*
 * Builds a click handler that navigates to the beltaRix video-call route.
 */
package app.myview

import android.content.Context
import app.service.RouteUtils

fun BeltaRixAction(context: Context): () -> Unit = {
    RouteUtils.navigate(
        context,
        "videoCall/beltaRix"
    )
}
