/*
 * Answers whether a user is signed in by checking UserDataLocalSource.
 */
package com.valvorix.feature.feature_profile.domain.interactor.user

import com.valvorix.common.common_utils.auth.notification.AuthorizedStatusInteractor
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

/**
 * A user is signed in while the device keeps a user id.
 */
class AuthorizedStatusInteractorImpl(private val userDataLocalSource: UserDataLocalSource) : AuthorizedStatusInteractor {
    /**
     * Reads preferences on every call rather than the source's StateFlow; an empty id means signed
     * out.
     */
    override fun isAuthorized(): Boolean = userDataLocalSource.getUserId().isNotEmpty()
}
