/*
 * Adds nothing to BaseViewModel except LoginApi, delegated to a fresh DelegatingLoginViewModel.
 */
package app.audiopermission

import app.login.api.DelegatingLoginViewModel
import app.login.api.LoginApi
import app.mvvm.BaseViewModel

class AudioPermissionViewModel : BaseViewModel(), LoginApi by DelegatingLoginViewModel()
