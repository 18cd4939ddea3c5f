/*
 * Keeps onboarding state in the private shared-preferences file "onboarding". It holds four
 * boolean push flags, which getPushSettings reads one by one and enableAllPush sets together, plus
 * the onboarding_shown flag.
 */
package com.valvorix.common.common_bl.settings.data

import android.content.Context
import com.valvorix.common.common_bl.settings.domain.OnboardingRepository
import com.valvorix.core.core_settings.domain.models.PushSettings

/**
 * No kind of push notification is on until the user turns it on, so the onboarding offers them.
 */
class OnboardingRepositoryImpl(context: Context) : OnboardingRepository {
    private val preferences = context.getSharedPreferences("onboarding", Context.MODE_PRIVATE)

    override suspend fun getPushSettings() = PushSettings(
        newsEnabled = isEnabled("push_news"),
        matchesEnabled = isEnabled("push_matches"),
        commentsEnabled = isEnabled("push_comments"),
        transfersEnabled = isEnabled("push_transfers"),
    )

    override suspend fun setOnboardingShown() {
        preferences.edit().putBoolean("onboarding_shown", true).apply()
    }

    override suspend fun enableAllPush() {
        // All four flags go through one editor and one apply(). A getPushSettings call made right
        // after already sees them, because apply() updates the in-memory preferences at once and
        // writes to disk in the background.
        preferences.edit().putBoolean("push_news", true).putBoolean("push_matches", true)
            .putBoolean("push_comments", true).putBoolean("push_transfers", true).apply()
    }

    private fun isEnabled(key: String) = preferences.getBoolean(key, false)
}
