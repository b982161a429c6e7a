// The foundation layout's scope objects (RowScopeInstance, BoxScopeInstance), which the library
// publishes for its inline layouts only; raw decompiled layouts use them directly.
package v;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class ScopeInstances {
    private ScopeInstances() {
    }

    public static RowScope row() {
        return RowScopeInstance.INSTANCE;
    }

    public static BoxScope box() {
        return BoxScopeInstance.INSTANCE;
    }
}
