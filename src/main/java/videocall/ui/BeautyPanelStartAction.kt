/*
 * Calls startBeautyPanel on the owner's use case each time it is invoked.
 */
package videocall.ui

internal class BeautyPanelStartAction(private val owner: CallActions) : () -> Unit {
	override fun invoke() {
		owner.useCase.startBeautyPanel()
	}
}
