/*
 * Calls stopBeautyPanel on the owner's use case each time it is invoked.
 */
package videocall.ui

internal class BeautyPanelStopAction(private val owner: CallActions) : () -> Unit {
	override fun invoke() {
		owner.useCase.stopBeautyPanel()
	}
}
