// Stands in for the obfuscated AndroidSVG parser (l8.i_2) and its element names (f_2, by the XML
// local name: a(name) gives the element, UNSUPPORTED for an unknown one).
package l8

class i_2 {
    enum class f_2 {
        svg, a, circle, clipPath, defs, desc, ellipse, g, image, line, linearGradient, marker, mask,
        path, pattern, polygon, polyline, radialGradient, rect, solidColor, stop, style, SWITCH,
        symbol, text, textPath, title, tref, tspan, use, view, UNSUPPORTED;

        companion object {
            private val byName = entries.associateBy { if (it == SWITCH) "switch" else it.name }

            @JvmStatic
            fun a(name: String): f_2 = byName[name] ?: UNSUPPORTED
        }
    }
}
