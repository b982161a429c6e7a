// Stands in for the obfuscated androidx.compose.foundation.layout InsetsPaddingValues (v.b0_2: window insets as padding).
package v

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.ui.unit.Density

class b0_2(insets: WindowInsets, density: Density) : PaddingValues by insets.asPaddingValues(density)
