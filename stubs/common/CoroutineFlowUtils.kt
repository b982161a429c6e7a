// The name under which app.util.StreamLoader reaches FaceUnity's logger: the logging stand-in.
package common

typealias CoroutineFlowUtils = logging.CoroutineFlowUtils
