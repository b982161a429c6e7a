// Obfuscated androidx.constraintlayout.compose.Measurer (the layout's measurer, which is also its
// design-info provider); a Java class so that Kotlin sources can name the library's published class.
package k2;

import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.Measurer;

public class c0_2 extends Measurer {
    public c0_2(Density density) {
        super(density);
    }
}
