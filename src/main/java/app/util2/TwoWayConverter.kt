/*
 * Declares conversions both ways: forward turns T2 into T1, and reverse turns T1 into T2.
 */
package app.util2

interface TwoWayConverter<T1, T2> {

    fun forward(value: T2): T1

    fun reverse(value: T1): T2

}
