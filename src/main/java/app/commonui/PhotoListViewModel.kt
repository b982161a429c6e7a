package app.commonui

import app.mvvm.BaseViewModel
import photolist.PhotoListUseCase
import photolist.PhotoListUseCaseImpl

/**
 * Each view model creates its own PhotoListUseCaseImpl and delegates all use-case calls to it.
 */
class PhotoListViewModel : BaseViewModel(),
    PhotoListUseCase by PhotoListUseCaseImpl()
