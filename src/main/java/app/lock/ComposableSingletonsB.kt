/*
 * Builds a toolbar titled with the visitors string, and a content lambda that shows VisitorScreen.
 */
package app.lock

import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2
import v.c1_2

val toolbarLambda1: @Composable () -> Unit = { AppBar(title = n_2.h(R.string.res_str_visitors)) }

val toolbarLambda2: @Composable (c1_2) -> Unit = { VisitorScreen() }
