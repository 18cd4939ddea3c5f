/*
 * Turns the current app type into the texts shown on onboarding by picking a string resource for
 * each AppType and resolving it through the resource manager. The title, subtitle and description
 * methods have the same shape. Each reads the app type from the holder on every call, so the
 * result follows whatever the holder reports at that moment. The id and name are passed straight
 * through from the holder, and the picture comes from this module's own drawables.
 */
package com.valvorix.features.onboarding.presentation.mapper

import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.onboarding.R as OnboardingR

/**
 * Keeps no state of its own, so its results change only if the holder or the resources change.
 */
class OnboardingCommonUIMapper(
    private val appTypeHolder: AppTypeHolder,
    private val resourceManager: ResourceManager
) {

    fun getAppId() = appTypeHolder.getAppId()

    fun getAppName() = appTypeHolder.getAppName()

    /** The picture that stands for the app on the onboarding pages. */
    fun appIconId(): Int = OnboardingR.drawable.onboardingIllustration

    /**
     * The when is used as a value, so it must cover every AppType; adding a new app type stops the
     * build until this method and the two below each get a branch for it.
     */
    fun getAppTitle(): String {
        val res = when (appTypeHolder.getAppType()) {
            AppType.VALVORIX_BY -> R.string.stringResQ6
            AppType.VALVORIX_UA -> R.string.stringResT6
            AppType.FOOTBALL_UA -> R.string.stringResLowerN6
            AppType.SHAKHTAR -> R.string.stringResN6
            AppType.DYNAMO_KYIV -> R.string.stringResLowerK6
            AppType.AC_MILAN -> R.string.stringResLowerZ6
            AppType.ARSENAL -> R.string.stringResQ5
            AppType.CHELSEA -> R.string.stringResLowerE6
            AppType.FC_BARCELONA -> R.string.stringResY5
            AppType.FC_BAYERN -> R.string.stringResLowerB6
            AppType.INTER -> R.string.stringResLowerQ6
            AppType.JUVENTUS -> R.string.stringResLowerT6
            AppType.LIVERPOOL_FC -> R.string.stringResLowerW6
            AppType.MAN_UTD -> R.string.stringResC6
            AppType.PSG -> R.string.stringResF6
            AppType.REAL_MADRID -> R.string.stringResK6
            AppType.DORTMUND -> R.string.stringResLowerH6
            // These four app types have no onboarding texts; for them the method throws a plain
            // Exception before any string lookup, and the caller gets that exception instead of a
            // title.
            AppType.MAN_CITY -> throw Exception("No App for MAN_CITY")
            AppType.MARSEILLE -> throw Exception("No App for MARSEILLE")
            AppType.AS_ROMA -> throw Exception("No App for AS_ROMA")
            AppType.NAPOLI -> throw Exception("No App for NAPOLI")
        }
        // The string is only looked up after a branch has been chosen, so a throwing branch never
        // reaches the resource manager.
        return resourceManager.getString(res)
    }

    /**
     * Uses the same app type order as the title; each app gets its own subtitle resource, and the
     * same four app types throw.
     */
    fun getAppSubtitle(): String {
        val res = when (appTypeHolder.getAppType()) {
            AppType.VALVORIX_BY -> R.string.stringResR6
            AppType.VALVORIX_UA -> R.string.stringResU6
            AppType.FOOTBALL_UA -> R.string.stringResLowerO6
            AppType.SHAKHTAR -> R.string.stringResO6
            AppType.DYNAMO_KYIV -> R.string.stringResLowerL6
            AppType.AC_MILAN -> R.string.stringResA6
            AppType.ARSENAL -> R.string.stringResR5
            AppType.CHELSEA -> R.string.stringResLowerF6
            AppType.FC_BARCELONA -> R.string.stringResZ5
            AppType.FC_BAYERN -> R.string.stringResLowerC6
            AppType.INTER -> R.string.stringResLowerR6
            AppType.JUVENTUS -> R.string.stringResLowerU6
            AppType.LIVERPOOL_FC -> R.string.stringResLowerX6
            AppType.MAN_UTD -> R.string.stringResD6
            AppType.PSG -> R.string.stringResG6
            AppType.REAL_MADRID -> R.string.stringResL6
            AppType.DORTMUND -> R.string.stringResLowerI6
            AppType.MAN_CITY -> throw Exception("No App for MAN_CITY")
            AppType.MARSEILLE -> throw Exception("No App for MARSEILLE")
            AppType.AS_ROMA -> throw Exception("No App for AS_ROMA")
            AppType.NAPOLI -> throw Exception("No App for NAPOLI")
        }
        return resourceManager.getString(res)
    }

    /**
     * For example, with ARSENAL this resolves the third resource of that app's set, and with
     * NAPOLI it throws "No App for NAPOLI".
     */
    fun getAppDescription(): String {
        val res = when (appTypeHolder.getAppType()) {
            AppType.VALVORIX_BY -> R.string.stringResS6
            AppType.VALVORIX_UA -> R.string.stringResV6
            AppType.FOOTBALL_UA -> R.string.stringResLowerP6
            AppType.SHAKHTAR -> R.string.stringResP6
            AppType.DYNAMO_KYIV -> R.string.stringResLowerM6
            AppType.AC_MILAN -> R.string.stringResB6
            AppType.ARSENAL -> R.string.stringResS5
            AppType.CHELSEA -> R.string.stringResLowerG6
            AppType.FC_BARCELONA -> R.string.stringResLowerA6
            AppType.FC_BAYERN -> R.string.stringResLowerD6
            AppType.INTER -> R.string.stringResLowerS6
            AppType.JUVENTUS -> R.string.stringResLowerV6
            AppType.LIVERPOOL_FC -> R.string.stringResLowerY6
            AppType.MAN_UTD -> R.string.stringResE6
            AppType.PSG -> R.string.stringResH6
            AppType.REAL_MADRID -> R.string.stringResM6
            AppType.DORTMUND -> R.string.stringResLowerJ6
            AppType.MAN_CITY -> throw Exception("No App for MAN_CITY")
            AppType.MARSEILLE -> throw Exception("No App for MARSEILLE")
            AppType.AS_ROMA -> throw Exception("No App for AS_ROMA")
            AppType.NAPOLI -> throw Exception("No App for NAPOLI")
        }
        return resourceManager.getString(res)
    }

}
