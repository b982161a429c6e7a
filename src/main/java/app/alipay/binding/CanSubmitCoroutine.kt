/*
 * Returns true only when both values are non-null and non-empty.
 */
package app.alipay.binding

class CanSubmitCoroutine : suspend (String?, String?) -> Boolean {
    override suspend fun invoke(name: String?, account: String?): Boolean {
        return !name.isNullOrEmpty() && !account.isNullOrEmpty()
    }
}
