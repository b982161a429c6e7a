package app.commonbase2

class ResultSignalAction(private val delegate: UserProfileDelegate) : () -> Unit {
    override fun invoke() {
        // Emitting Unit signals a refresh, and the value carries no data.
        (delegate.refreshEvents as kotlinx.coroutines.flow.MutableSharedFlow<Unit>).tryEmit(Unit)
    }
}
