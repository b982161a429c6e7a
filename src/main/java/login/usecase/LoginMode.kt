/*
 * Three constants for the login flow; their declaration order fixes each ordinal.
 */
package login.usecase

enum class LoginMode {
    Login,
    Register,
    BindPhone,
}
