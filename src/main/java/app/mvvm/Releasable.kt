package app.mvvm

/**
 * @Description 任何可释放的资源，都可以实现这个接口，表示它可以被释放.
 */
interface Releasable {

    /**
     * 释放内部的一些可释放的资源.
     */
    fun release()

}
