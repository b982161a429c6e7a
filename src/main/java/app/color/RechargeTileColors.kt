package app.color

import androidx.compose.ui.graphics.Color

/** The selected recharge tile's background (the quick-recharge sheet's tiles). */
val SelectedItemColor = Color(0x1AFF4F8B)

/** An unselected recharge tile's coin amount. */
val BalanceTextColor = Color(0xFF333333)

/** An unselected recharge tile's price. */
val PriceTextColor = Color(0xFF333333)
