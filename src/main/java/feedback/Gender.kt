/*
 * Gender values Male, Female and UnKnow, in declaration order.
 */
package feedback

enum class Gender {
    Male,
    Female,
    UnKnow
}
