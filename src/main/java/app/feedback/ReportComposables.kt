package app.feedback

import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * The three lambdas nest. contentComposable wraps sheetComposable, and sheetComposable wraps
 * descriptionComposable. Each one calls composer.z() instead of drawing when the changed flags
 * allow skipping.
 */
object ReportComposables {

    // Each lambda skips its content when the changed flags allow it and the composer is skipping.
    @JvmField
    var descriptionComposable: n0.b_2 = e.a_2.R(
        -985532686,
        false,
        { composer: g0.g_2, changed: Int ->
            if ((changed and 0xb xor 2) == 0 && composer.s()) {
                composer.z()
            } else {
                FeedbackPreview(composer, 0)
            }
        }
    ) as n0.b_2


    @JvmField
    var sheetComposable: n0.b_2 = e.a_2.R(
        -985532715,
        false,
        { composer: g0.g_2, changed: Int ->
            if ((changed and 0xb xor 2) == 0 && composer.s()) {
                composer.z()
            } else {
                applySystemBarsStyle(descriptionComposable, composer, 6)
            }
        }
    ) as n0.b_2


    @JvmField
    var contentComposable: n0.b_2 = e.a_2.R(
        -985532868,
        false,
        { composer: g0.g_2, changed: Int ->
            if ((changed and 0xb xor 2) == 0 && composer.s()) {
                composer.z()
            } else {
                // Content is sheetComposable, read from the field each time this body runs.
                RoundedContainer(false, sheetComposable, composer, 48, 1)
            }
        }
    ) as n0.b_2

}
