// Stand-in for FaceUnity's controller data (obfuscated f9.FeaturesData): the controller bundle's
// key and path.
package f9

class FeaturesData(val config: Config? = null) {
    class Config(val key: String, val path: String)
}
