/*
 * Exposes the stored user id and, through AuthorizedStatusProvider, the signed-in status, which
 * means a non-empty id.
 */
package com.valvorix.core.core_settings.data.user

import com.valvorix.common.common_utils.auth.notification.AuthorizedStatusProvider

/**
 * The signed-in user as kept on the device; an empty id means that nobody is signed in.
 */
interface UserDataLocalSource : AuthorizedStatusProvider {
    /**
     * An empty string when nobody is signed in.
     */
    fun getUserId(): String

    /** Keeps [userId] as the signed-in user and tells the observers. */
    fun saveUserId(userId: String)
}
