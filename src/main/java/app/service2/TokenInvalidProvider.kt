package app.service2

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Exposes a mutable Unit flow, so any holder can both emit and collect token-invalid signals.
 */
interface TokenInvalidProvider {

    val tokenInvalidObservableDTO: MutableSharedFlow<Unit>

}
