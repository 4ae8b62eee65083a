package repository

import app.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The reset-by-token calls: whether the emailed token still holds, and setting the new password
 * with it. Each flow gives true on success.
 */
interface AppUtilityRepository {
    fun verifyToken(token: String): Flow<Resource<Boolean>>

    /**
     * Takes the same emailed token that verifyToken checked.
     */
    fun resetPassword(token: String, password: String): Flow<Resource<Boolean>>
}
