/*
 * Options and builder requests are ignored, signOut() succeeds at once and idToken is always null,
 * unlike Play services, which returns a requested ID token.
 */
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Google sign-in (Play services auth), which no registry here serves: no sign-in page
 * answers its intent and no account is ever signed in.
 */
object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = null

    /** The account that the sign-in page gave back: there is none, so the task fails as a cancelled sign-in. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED, "No Google account signs in here")))
}

class GoogleSignInClient {
    val signInIntent = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

class GoogleSignInOptions {
    class Builder(options: GoogleSignInOptions) {
        fun requestIdToken(serverClientId: String) = this

        fun requestEmail() = this

        fun requestServerAuthCode(serverClientId: String) = this

        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInAccount private constructor() {
    val idToken: String? = null
}
