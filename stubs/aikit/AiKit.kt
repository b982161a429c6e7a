// Stand-in name for FaceUnity's render kit, under which the beauty use case reaches it.
package aikit

typealias AiKit = h9.b_2
