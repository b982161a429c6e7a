/*
 * Pairs BaseViewModel with the StringListSelector interface, delegating every selector member to a
 * StringListSelectorImpl created for each view model instance.
 */
package bottommenu

import android.annotation.SuppressLint
import androidx.compose.material.ExperimentalMaterialApi
import app.mvvm.BaseViewModel
import app.picker.StringListSelector
import app.picker.StringListSelectorImpl

@SuppressLint("StaticFieldLeak")
@ExperimentalMaterialApi
class BottomMenuViewModel : BaseViewModel(),StringListSelector by StringListSelectorImpl()
