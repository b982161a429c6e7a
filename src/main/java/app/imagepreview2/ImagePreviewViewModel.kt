/*
 * View model that exposes nameList and count by reading them from its own StateHolderImpl, and
 * releases that holder when it is released.
 */
package app.imagepreview2

import app.friends.state.StateHolder
import app.friends.state.StateHolderImpl
import app.mvvm.BaseViewModel

import com.xiaojinzi.support.ktx.x_2

class ImagePreviewViewModel: BaseViewModel(), StateHolder {

    private val delegate = StateHolderImpl()

    override val nameList: x_2<List<String>?>
        get() = delegate.nameList
    override val count: x_2<Int?>
        get() = delegate.count

    override fun release() {
        delegate.release()
    }
}
