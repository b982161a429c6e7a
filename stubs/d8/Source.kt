// Stand-in for the OAID (MSA) SDK's id source (d8.Source), which no registry serves: the context a
// vendor client is made for.
package d8

import android.content.Context

class Source(val context: Context)
