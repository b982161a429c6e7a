// Stand-in names for FaceUnity's render kit and globals as the first commit's camera renderer
// (src/main/java/renderer) names them: the h9.b_2 and globals.AppGlobals stand-ins.
package app.core

typealias AiKit = h9.b_2

typealias AppGlobals = globals.AppGlobals
