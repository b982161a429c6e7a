package feedback

/**
 * Two roles, User and Anchor, with ordinals zero and one.
 */
enum class UserRole {
    User,
    Anchor
}
