/*
 * Click action that opens the profile's birthday picker using the captured context.
 */
package app.commonbase2

import android.content.Context

class OpenContextAction(
    private val profile: UserProfileDelegate,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        profile.showBirthdayPicker(context)
    }
}
