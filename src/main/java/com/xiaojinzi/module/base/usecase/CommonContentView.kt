package com.xiaojinzi.module.base.usecase

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.mvvm.BaseViewModel
import app.mvvm.UiController
import com.xiaojinzi.support.ktx.contentWithContext
import kotlinx.coroutines.flow.flowOf

/**
 * The frame of a screen driven by its Activity's view model [VM] (the instance the Activity made,
 * found by class): when the view model is a [UiController], its tips show as toasts and its loading
 * state as a progress indicator over the [content].
 */
@Composable
inline fun <reified VM : BaseViewModel> CommonContentView(
    modifier: Modifier = Modifier.fillMaxSize(),
    crossinline content: @Composable BoxScope.(VM) -> Unit,
) {
    val vm: VM = viewModel(VM::class.java)
    val context = LocalContext.current
    val controller = vm as? UiController
    LaunchedEffect(vm) {
        controller?.tipEvents?.collect { tip ->
            Toast.makeText(context, tip.content.contentWithContext(context), Toast.LENGTH_SHORT).show()
        }
    }
    val loading by (controller?.loadingState ?: flowOf(false)).collectAsState(initial = false)
    Box(modifier = modifier) {
        content(vm)
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
