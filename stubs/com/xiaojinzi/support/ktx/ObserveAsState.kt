// Stand-in for the AndroidSupport library (ktx), written from how the app's files call it: a shared state flow read as Compose state.
package com.xiaojinzi.support.ktx

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

/** This flow's latest value as Compose state, null until it emits. */
@Composable
fun <T> Flow<T>.observeAsState(): State<T?> = collectAsState(initial = null)
