/*
 * A BaseViewModel whose RecommendedUserViewModel members are delegated to a
 * RecommendedUserViewModelImpl instance.
 */
package app.emo.ui

import app.mvvm.BaseViewModel
import app.recommend.RecommendedUserViewModel
import app.recommend.RecommendedUserViewModelImpl

class UserListViewModel: BaseViewModel(), RecommendedUserViewModel by RecommendedUserViewModelImpl()
