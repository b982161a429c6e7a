/*
 * Nests the visitor item preview inside the system bars style, and that inside a rounded
 * container.
 */
package app.lock

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

val contentLambda1: @Composable () -> Unit = { VisitorItemPreview() }

val contentLambda2: @Composable () -> Unit = { applySystemBarsStyle(contentLambda1) }

val contentLambda3: @Composable () -> Unit = { RoundedContainer(content = contentLambda2) }
