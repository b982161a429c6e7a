package app.common.usecase

import app.mvvm.UiController
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import kotlinx.coroutines.flow.Flow

// The page controller's events under the getter names the page frame's effect calls.

internal fun UiController.getFinishEvents(): Flow<Unit> = finishEvents

internal fun UiController.getLoadingState(): Flow<Boolean> = loadingState

internal fun UiController.getTipEvents(): Flow<TipBean> = tipEvents
