// Obfuscated constraintlayout-compose tooling helper: a = set the semantics' design-info provider
// (the layout inspector reads the constraints from it).
package k2;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;

public final class e0_2 {
    private e0_2() {
    }

    public static void a(SemanticsPropertyReceiver receiver, Measurer measurer) {
        ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
    }
}
