/*
 * Answers at once whether the user is signed in, without a Flow.
 */
package com.valvorix.common.common_utils.auth.notification

interface AuthorizedStatusInteractor {
    fun isAuthorized(): Boolean
}
