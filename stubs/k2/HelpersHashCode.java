// Reads a ConstraintLayout scope's helpersHashCode, which the library publishes for its inline
// layout code only (Kotlin sources cannot name it; Java can).
package k2;

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

public final class HelpersHashCode {
    private HelpersHashCode() {
    }

    public static int of(ConstraintLayoutBaseScope scope) {
        return scope.getHelpersHashCode();
    }
}
