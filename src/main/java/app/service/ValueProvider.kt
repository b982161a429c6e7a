/*
 * Declares one method that returns a value of any type, possibly null.
 */
package app.service

interface ValueProvider {
    fun fetchValue(): Any?
}
