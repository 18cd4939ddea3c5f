/*
 * Keeps the user id in the private "user" preferences and mirrors the signed-in status in a
 * StateFlow that saveUserId updates.
 */
package com.valvorix.core.core_settings.data.user

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserDataLocalSourceImpl(context: Context) : UserDataLocalSource {
    private val preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    /**
     * Seeded from the stored id at construction, so observers see the right status before any
     * save. It depends on preferences being declared above it.
     */
    private val authorized = MutableStateFlow(getUserId().isNotEmpty())

    override fun getUserId(): String = preferences.getString(KEY_USER_ID, null).orEmpty()

    override fun saveUserId(userId: String) {
        preferences.edit().putString(KEY_USER_ID, userId).apply()
        // Saving an empty id pushes false, which reads as signed out.
        notifyAuthorizedStatus(userId.isNotEmpty())
    }

    override fun observeAuthorizedStatus() = authorized.asStateFlow()

    override fun notifyAuthorizedStatus(isAuthorized: Boolean) {
        authorized.value = isAuthorized
    }

    private companion object {
        const val KEY_USER_ID = "user_id"
    }
}
