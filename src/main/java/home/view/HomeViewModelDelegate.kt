/*
 * View model whose HomeService members are all delegated to a new HomeUseCaseImpl.
 */
package home.view

import app.home.HomeService
import app.home.HomeUseCaseImpl
import app.mvvm.BaseViewModel

class HomeViewModelDelegate : BaseViewModel(), HomeService by HomeUseCaseImpl()
