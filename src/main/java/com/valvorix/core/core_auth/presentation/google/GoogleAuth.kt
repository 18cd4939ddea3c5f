/*
 * Gives the sign-in screen a Google token callback; signIn answers at once, always with null.
 */
package com.valvorix.core.core_auth.presentation.google

import androidx.fragment.app.Fragment

class GoogleAuth {
    /**
     * Signs in with Google from [fragment] and gives the token, or null when there is none: Google
     * sign-in (Play services) is not served here, so there never is one.
     */
    fun signIn(fragment: Fragment, onResult: (authToken: String?) -> Unit) = onResult(null)
}
