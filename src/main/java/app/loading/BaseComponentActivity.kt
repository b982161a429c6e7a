/*
 * Activity base that runs component injection after the MVVM base setup and plays a bottom-out
 * exit animation on every finish.
 */
package app.loading

import android.os.Bundle
import app.mvvm.BaseMvvmActivity
import app.mvvm.BaseViewModel
import com.hh.emo.R
import com.xiaojinzi.component.Component

open class BaseComponentActivity<VM : BaseViewModel> : BaseMvvmActivity<VM>() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This runs after `super.onCreate`, so the view model has already been created when
		// injection happens.
		Component.inject(this)
	}

	override fun finish() {
		super.finish()
		overridePendingTransition(R.anim.none, R.anim.bottom_out)
	}

}
