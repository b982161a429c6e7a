package app.service2

import android.content.Context

/**
 * Opens a user's detail view and runs suspending microphone or video call permission steps, each
 * of which needs a Context.
 */
interface PermissionNavigator {

    fun toUserDetailView(context: Context, userId: String)

    suspend fun microphonePermission(context: Context)

    suspend fun videoCallPermission(context: Context)

}
