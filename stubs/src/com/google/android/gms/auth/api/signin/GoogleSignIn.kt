package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context

/**
 * Stand-in for Play services' Google sign-in (Google's repository only): no Google account is on the
 * device, so it signs nobody in.
 */
object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = null
}

/** Nobody is signed in, so signing out changes nothing. */
class GoogleSignInClient {
    fun signOut() {}
}

class GoogleSignInOptions {
    class Builder(options: GoogleSignInOptions) {
        fun requestEmail() = this

        fun requestServerAuthCode(serverClientId: String) = this

        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInAccount private constructor()
