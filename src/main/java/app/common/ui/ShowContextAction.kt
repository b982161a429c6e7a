package app.common.ui

import android.content.Context

class ShowContextAction(
    private val viewModel: MediaSelectViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // Starts the image picker through the view model's delegate with the given context.
        viewModel.delegate.launchImagePicker(context)
    }
}
