/*
 * Every CombineLoginViewModelApi call goes to a CombineLoginViewModelApiImpl instance created with
 * each view model.
 */
package app.login.ui

import app.login.combine.CombineLoginViewModelApi
import app.login.combine.CombineLoginViewModelApiImpl
import app.mvvm.BaseViewModel

class CombineLoginViewModel :
    BaseViewModel(),
    CombineLoginViewModelApi by CombineLoginViewModelApiImpl()
