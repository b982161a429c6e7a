/*
 * Extends BaseViewModel and delegates VideoListUseCase to its own new VideoListUseCaseImpl.
 */
package app.video

import app.mvvm.BaseViewModel
import videolist.VideoListUseCase
import videolist.VideoListUseCaseImpl

class VideoListViewModel : BaseViewModel(),
    VideoListUseCase by VideoListUseCaseImpl()
