/*
 * A view model whose PlayerStateHolder members all forward to a new DelegatingPlayer.
 */
package app.imagepreview

import app.mvvm.BaseViewModel
import app.player.DelegatingPlayer
import app.player.PlayerStateHolder

class PlayerDelegate : BaseViewModel(), PlayerStateHolder by DelegatingPlayer()
