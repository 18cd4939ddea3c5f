/*
 * signIn calls onResult at once, on the caller's thread, with null, and never touches the
 * fragment.
 */
package com.valvorix.core.core_auth.data.facebook

import androidx.fragment.app.Fragment

class FacebookAuth {
    /**
     * Logs in with Facebook from [fragment] and gives the token, or null when there is none: the
     * app has no Facebook app id, so there never is one.
     */
    fun signIn(fragment: Fragment, onResult: (authToken: String?) -> Unit) = onResult(null)
}
