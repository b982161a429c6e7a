/*
 * Click callback for an unselected star: the score becomes the selected count plus its index plus
 * one, so 3 + 1 + 1 = 5.
 */
package app.videocall.result2

internal class SetStarsOffsetAction(
    private val viewModel: VideoCallResultViewModel,
    private val stars: Int,
    private val offset: Int
) : Function0<Unit> {
    override fun invoke() {
        viewModel.score.value = stars + offset + 1
    }
}
