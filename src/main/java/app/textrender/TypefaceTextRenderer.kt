/*
 * Declares TypefaceTextRenderer as an empty subclass of c_2, adding no members.
 */
package app.textrender

import android.support.v4.media.c_2

class TypefaceTextRenderer : c_2() {

}
