/*
 * A BaseViewModel exposing every MediaSelectionState member by delegating to the public delegate.
 */
package app.common.ui

import app.mediapicker.MediaSelectionState
import app.mediapicker.StateCreateUseCaseImpl
import app.mvvm.BaseViewModel

class MediaSelectViewModel(
    val delegate: MediaSelectionState = StateCreateUseCaseImpl()
) : BaseViewModel(),
    MediaSelectionState by delegate
