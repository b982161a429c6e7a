/*
 * The preview body is empty, so it renders nothing.
 */
package app.billing

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ConsumptionRecordPagePreview() {
}
