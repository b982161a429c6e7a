// Stand-in for obfuscated foundation-layout modifier helpers.
package v

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

fun Modifier.g(): Modifier = fillMaxSize()

fun Modifier.h(fraction: Float): Modifier = fillMaxWidth(fraction)

fun Modifier.s(): Modifier = wrapContentHeight()

fun Modifier.t(): Modifier = wrapContentSize()

fun Modifier.f(): Modifier = fillMaxHeight()
