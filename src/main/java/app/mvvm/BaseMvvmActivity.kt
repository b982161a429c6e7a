/*
 * Activity base that gets its view model from `ViewModelProvider` only when a subclass names the
 * class. If that view model is a `UiController`, the activity finishes on each finish event. Its
 * disposables are disposed on destroy.
 */
package app.mvvm

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseMvvmActivity<VM : BaseViewModel> : AppCompatActivity() {

	/**
	 * Assigned in `onCreate`. Reading it earlier throws `UninitializedPropertyAccessException`.
	 */
	lateinit var mContext: FragmentActivity

	/**
	 * Stays null unless `getViewModelClass` returns a class.
	 */
	var viewModel: VM? = null

	val disposables = so.a_2()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		this.mContext = this
		val viewModelClass = this.getViewModelClass()
		if (viewModelClass != null) {
			this.viewModel = ViewModelProvider(this).get(viewModelClass)
		}
		(this.viewModel as? UiController)?.finishEvents
			?.onEach {
				// Collection runs in `lifecycleScope`, so it stops when the activity is destroyed.
				this.finish()
			}
			?.launchIn(scope = this.lifecycleScope)
	}

	override fun onDestroy() {
		super.onDestroy()
		this.disposables.dispose()
	}

	open fun getViewModelClass(): Class<VM>? {
		return null
	}

	/**
	 * Final, so the home/up button always finishes the activity.
	 */
	final override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == android.R.id.home) {
			this.finish()
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}

}
