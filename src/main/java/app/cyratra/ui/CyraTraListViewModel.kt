package app.cyratra.ui

import app.cyratra.CyraTraUseCase
import app.cyratra.CyraTraUseCaseImpl
import app.mvvm.BaseViewModel

/**
 * The match-orders page's view model: the orders use case (CyraTraUseCaseImpl) under the names
 * the page reads.
 */
class CyraTraListViewModel : BaseViewModel(), CyraTraUseCase by CyraTraUseCaseImpl() {

    /** The use case as the page reads it. */
    val useCase = Orders()

    inner class Orders {
        /** Whether the list is loading. */
        val refreshingObservable get() = isLoading

        /** Whether the streamer may take orders (the list shows then). */
        val showListObservable get() = hasMore

        /** The open orders. */
        val cyraTraListObservableDto get() = robOrders

        fun refresh() = refreshCyraTraList()

        /** Checks again whether the streamer may take orders, then loads them. */
        fun start() {
            refreshCyraTraState()
            refreshCyraTraList()
        }
    }

    /** Whether a new order plays a sound. */
    val soundEnableObservable get() = cyraTraEnabled

    /** Takes an order. */
    val cyraTraService: CyraTraUseCase get() = this
}
