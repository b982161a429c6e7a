package app.usecase4

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The head of the withdrawal record list: a gap between the app bar and the first record. */
@Composable
fun WithdrawalRecordHeader(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(10.dp))
}
