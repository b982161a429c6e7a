package app.video

import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer
import g0.g_2

/**
 * playComposable wraps itemComposable in RoundedContainer, and itemComposable passes
 * previewComposable to applySystemBarsStyle, so the three render as one nested tree.
 */
object ComposableLambdaHolder {

    // Each lambda skips its content when the composer reports that nothing changed.
    var previewComposable: n0.b_2 = e.a_2.R(
        -985532665,
        false,
    ) { composer: g_2, changed: Int ->

        if ((changed and 11 xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            VideoPage.videoScreen(composer, 0)
        }

    } as n0.b_2

    /**
     * previewComposable is read when this lambda runs, so reassigning that var changes what this
     * lambda shows.
     */
    var itemComposable: n0.b_2 = e.a_2.R(
        -985532566,
        false,
    ) { composer: g_2, changed: Int ->

        if ((changed and 11 xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            applySystemBarsStyle(
                previewComposable as (g_2, Int) -> Unit,
                composer,
                6
            )
        }

    } as n0.b_2

    var playComposable: n0.b_2 = e.a_2.R(
        -985532591,
        false,
    ) { composer: g_2, changed: Int ->

        if ((changed and 11 xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            RoundedContainer(false, itemComposable as (g_2, Int) -> Unit, composer, 48, 1)
        }

    } as n0.b_2

}
