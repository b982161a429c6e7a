// Stands in for the obfuscated kotlin collections helper (np.s_2.K(list) = list.last()).
package np

object s_2 {
    @JvmStatic
    fun <T> K(list: List<T>): T = list.last()
}
