package app.mvvm

/**
 * Toast is the only kind, and every tip built here uses it.
 */
enum class TipType {
	/**
	 * 显示 Toast
	 */
	Toast,
}
