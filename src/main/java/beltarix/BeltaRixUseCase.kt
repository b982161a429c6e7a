/*
 * Combines paging state, UI control, view state and beauty data into one contract, and adds
 * settings saving, renderer creation and a separate release step.
 */
package beltarix

import android.content.Context
import android.opengl.GLSurfaceView
import app.mvvm.UiController
import usecase.PagingStateUseCase
import beauty2.BeautyRepository
import beauty2.ViewStateHolder

interface BeltaRixUseCase : PagingStateUseCase, UiController, ViewStateHolder, BeautyRepository {

    fun saveSetting(
        context: Context
    )

    fun createCameraRenderer(viewCollectView: GLSurfaceView)

    fun release2()
}
