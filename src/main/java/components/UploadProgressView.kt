/*
 * A 240 dp wide card showing an upload's percentage label, a progress bar and a cancel button.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.hh.emo.R

/**
 * The progress of an upload ([progress] 0..1, shown as a bar and a percentage) with a cancel
 * button.
 */
@Composable
fun UploadProgressView(progress: Float, onCancel: () -> Unit) {
    Column(
        modifier = Modifier
            .width(240.dp)
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fraction is scaled and truncated for the label: 0.456 gives 45, so the label shows
        // 100 only once progress reaches 1.
        Text(text = stringResource(R.string.res_str_uploading, (progress * 100).toInt()))
        Spacer(Modifier.height(12.dp))
        // The bar takes the raw fraction, which is not clamped here.
        LinearProgressIndicator(progress = progress)
        Spacer(Modifier.height(8.dp))
        // Cancel does nothing itself; stopping the upload is left to onCancel.
        TextButton(onClick = onCancel) {
            Text(text = stringResource(R.string.res_str_cancel))
        }
    }
}
