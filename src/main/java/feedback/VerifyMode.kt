/*
 * Two verify modes, CHECK_CODE and PASSWORD, with ordinals zero and one.
 */
package feedback

enum class VerifyMode {
    CHECK_CODE,
    PASSWORD,
}
