/*
 * A composable that hands its padding values unchanged to contentPage.
 */
package app.imageselect.ui

import androidx.compose.runtime.Composable
import v.c1_2

@Composable
fun PaddingLambda(paddingValues: c1_2) {
    contentPage(paddingValues)
}
