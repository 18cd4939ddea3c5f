/*
 * Publishes the sign-in status: one method pushes a new value, and a Flow lets others observe it.
 */
package com.valvorix.common.common_utils.auth.notification

import kotlinx.coroutines.flow.Flow

/**
 * Tells when the user signs in or out.
 */
interface AuthNotificationManager {
    fun observeAuthorizedStatus(): Flow<Boolean>
    fun notifyAuthorizedStatus(isAuthorized: Boolean)
}
