/*
 * A callback object whose invoke does nothing.
 */
package blacklist2

object NoOpAction : ()->Unit {
  override fun invoke() {
  }
}
