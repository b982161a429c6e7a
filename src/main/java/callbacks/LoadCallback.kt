package callbacks

/**
 * 加载回调
 */
interface LoadCallback {

    /**
     * 加载成功
     */
    fun onSuccess(result:String)

    /**
     * 加载失败
     */
    fun onError(code: Int, msg: String)

}
