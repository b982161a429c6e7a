// FaceUnity's face-beauty item (obfuscated q9.a_2) is the first commit's beauty.BeautyFilter: it
// holds the beauty levels and the filter that the app sets and hands them to its processor
// (engine.BeautyEngineManager's stand-in); no image is processed.
package q9

typealias a_2 = beauty.BeautyFilter
