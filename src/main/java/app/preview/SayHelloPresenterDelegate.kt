/*
 * View model whose select use-case members are delegated to a new SayHelloSelect1UseCaseImpl.
 */
package app.preview

import app.mvvm.BaseViewModel
import sayhello.SayHelloSelect1UseCaseImpl
import sayhello.SayHelloSelectUseCase

class SayHelloPresenterDelegate() : BaseViewModel(), SayHelloSelectUseCase by 
    SayHelloSelect1UseCaseImpl() {}
