package app.service2

/**
 * Saves an invite JSON string under a user id and looks it up again; the lookup may return null.
 */
interface UserIdStore {

    suspend fun saveOrUpdate(userId: String, inviteJson: String)

    suspend fun getByUserId(userId: String): String?

}
