/*
 * ViewModel base that disposes its disposables when cleared, then releases itself if it is
 * `Releasable`.
 */
package app.mvvm

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

	val disposables = so.a_2()

	final override fun onCleared() {
		this.disposables.dispose()
		(this as? Releasable)?.release()
	}

}
