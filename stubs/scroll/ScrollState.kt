// The name under which app.callback.EventListener gives the camera's preview frames: the
// app.camera.ScrollState stand-in.
package scroll

typealias ScrollState = app.camera.ScrollState
