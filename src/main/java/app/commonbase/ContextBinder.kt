/*
 * Returns a callback that, when invoked, attaches the context to the view model.
 */
package app.commonbase

import android.content.Context

fun contextBinder(
    viewModel: CommonViewModel,
    context: Context
): () -> Unit = {
    viewModel.attach(context)
}
