package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ViewConfiguration

// The outlined ends of a layout node as the raw chat pieces call them: the node's last setting and
// the closing of its groups (a Column, Row or Box opens two groups, the node and two more).

/** Sets the view configuration on the node, lets the composer reuse again, and returns the updater. */
object NodeUpdateOutline {
    fun finishUpdate(composer: Composer, viewConfiguration: ViewConfiguration, setViewConfiguration: Any, updater: Composer): Composer {
        com.xiaojinzi.support.ktx.h0_2.o(composer, viewConfiguration, setViewConfiguration)
        composer.enableReusing()
        return updater
    }
}

/** [NodeUpdateOutline], as the emoji panel names it. */
object LayoutNodeUpdater {
    fun setViewConfiguration(composer: Composer, viewConfiguration: ViewConfiguration, setViewConfiguration: Any, updater: Composer): Composer =
        NodeUpdateOutline.finishUpdate(composer, viewConfiguration, setViewConfiguration, updater)
}

/** Closes one layout: its content's two groups, the node and its two outer groups. */
object ColumnEndOutline {
    fun endColumn(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}

/** [ColumnEndOutline], as the emoji panel names it. */
object LayoutGroupEnder {
    fun endLayout(composer: Composer) = ColumnEndOutline.endColumn(composer)
}

/** Closes two nested layouts (the inner one, then the one holding it). */
object LayoutEndOutline {
    fun endLayout(composer: Composer) {
        ColumnEndOutline.endColumn(composer)
        ColumnEndOutline.endColumn(composer)
    }
}
