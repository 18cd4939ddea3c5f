/*
 * Provides the rate-app card's item, a Koin module with no definitions, and two ways to open the
 * app's store page.
 */
package etalon.sports.ru.experimental.rateapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.koin.dsl.module

/** The feed's card that asks to rate the app: after a "yes" it asks for the store, else for a comment. */
class RateAppItem(val isPositive: Boolean)

val rateAppModule = module { }

/**
 * startActivity throws ActivityNotFoundException when no app handles the market scheme;
 * openMarketInBrowser opens the same page over https.
 */
fun openMarket(activity: Activity, appId: String) =
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")))

fun openMarketInBrowser(activity: Activity, appId: String) =
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId")))
