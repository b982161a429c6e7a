// R8's name for Kotlin's exception of a `when` without a matching branch.
package errors

typealias IllegalBranchException = kotlin.NoWhenBranchMatchedException
