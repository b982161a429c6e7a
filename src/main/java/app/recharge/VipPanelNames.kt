package app.recharge

import androidx.compose.runtime.State
import com.hh.emo.lib.res.user.UserInfoResDto

// The VIP page's pieces under the names its raw panels (VipInfoPanel, PaymentPanel) give them.

/** The view model the pay panel drives: the VIP page's [CommonUseCaseDelegate]. */
typealias AuditionPresenter = CommonUseCaseDelegate

/** The header background's place: at the top, across the parent. */
typealias BackgroundConstraints = ParentEdgeConstraints

/** The back button's place: at the start, below the background's status-bar box. */
typealias BackButtonConstraints = ParentAnchorConstraints

/** The title's place: centred, below the background's status-bar box. */
typealias TitleConstraints = PriceBarConstraints

/** The user card's place: at the bottom, centred. */
typealias CardConstraints = CenterConstraints

/** The back button's click: it closes the page. */
typealias BackClickAction = FinishPageAction

/** A tap on the pay panel's mask: it gives up paying. */
typealias MaskClickAction = DismissDialogAction2

/** A tap on the pay panel itself, which does nothing (so it does not reach the mask). */
typealias PanelClickAction = EmptyAction

/** The signed-in user that [stateHolder] holds now, or null before it is loaded. */
fun currentUserInfo(stateHolder: State<UserInfoResDto?>): UserInfoResDto? = stateHolder.value

/** Whether the user is a VIP now, as the raw header reads it. */
val UserInfoResDto.isRealVip: Boolean get() = isRealVip()
