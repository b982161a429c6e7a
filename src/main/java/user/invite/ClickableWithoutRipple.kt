package user.invite

import androidx.compose.ui.Modifier
import io.clickableNoRipple

/** A click without the ripple ([clickableNoRipple]). */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = clickableNoRipple(onClick)
