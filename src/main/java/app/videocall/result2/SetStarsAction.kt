/*
 * Click callback that sets the score to a star's zero-based index plus one, so index 2 gives 3.
 */
package app.videocall.result2

internal class SetStarsAction(private val viewModel: VideoCallResultViewModel, private val stars: Int) : Function0<Unit> {
    override fun invoke() {
        viewModel.score.value = stars + 1
    }
}
