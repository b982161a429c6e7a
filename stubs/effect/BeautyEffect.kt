// Stand-in for FaceUnity's beauty effect (an effect bundle with its config); nothing is rendered.
package effect

import frame.EffectConfig

class BeautyEffect(val config: EffectConfig)
