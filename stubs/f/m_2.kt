// Stand-in for the obfuscated AppCompat dialog base class.
package f

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

open class m_2(context: Context, theme: Int) : AppCompatDialog(context, theme)
