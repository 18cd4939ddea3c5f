package com.valvorix.features.onboarding.presentation.mapper

import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Gives the onboarding texts for the current app type. Each when is used as an expression over an
 * enum with no else, so a new AppType will not compile until it has a row in all three tables.
 */
class OnboardingCommonUIMapper(
    private val appTypeHolder: AppTypeHolder,
    private val resourceManager: ResourceManager
) {

    fun getAppId() = appTypeHolder.getAppId()

    fun getAppName() = appTypeHolder.getAppName()

    /**
     * Throws for MAN_CITY, MARSEILLE, AS_ROMA and NAPOLI, so this may only be called for the other
     * app types. getAppSubtitle and getAppDescription follow the same rule.
     */
    fun getAppTitle(): String {
        val res = when (appTypeHolder.getAppType()) {
            AppType.VALVORIX_BY -> R.string.Q6
            AppType.VALVORIX_UA -> R.string.T6
            AppType.FOOTBALL_UA -> R.string.n6
            AppType.SHAKHTAR -> R.string.N6
            AppType.DYNAMO_KYIV -> R.string.k6
            AppType.AC_MILAN -> R.string.z6
            AppType.ARSENAL -> R.string.Q5
            AppType.CHELSEA -> R.string.e6
            AppType.FC_BARCELONA -> R.string.Y5
            AppType.FC_BAYERN -> R.string.b6
            AppType.INTER -> R.string.q6
            AppType.JUVENTUS -> R.string.t6
            AppType.LIVERPOOL_FC -> R.string.w6
            AppType.MAN_UTD -> R.string.C6
            AppType.PSG -> R.string.F6
            AppType.REAL_MADRID -> R.string.K6
            AppType.DORTMUND -> R.string.h6
            // The exception is thrown before any string lookup, so no resource is read for these
            // four types.
            AppType.MAN_CITY -> throw Exception("No App for MAN_CITY")
            AppType.MARSEILLE -> throw Exception("No App for MARSEILLE")
            AppType.AS_ROMA -> throw Exception("No App for AS_ROMA")
            AppType.NAPOLI -> throw Exception("No App for NAPOLI")
        }
        return resourceManager.getString(res)
    }

    /**
     * Rows follow the same app type order as getAppTitle, which makes it easy to check the three
     * tables against each other.
     */
    fun getAppSubtitle(): String {
        val res = when (appTypeHolder.getAppType()) {
            AppType.VALVORIX_BY -> R.string.R6
            AppType.VALVORIX_UA -> R.string.U6
            AppType.FOOTBALL_UA -> R.string.o6
            AppType.SHAKHTAR -> R.string.O6
            AppType.DYNAMO_KYIV -> R.string.l6
            AppType.AC_MILAN -> R.string.A6
            AppType.ARSENAL -> R.string.R5
            AppType.CHELSEA -> R.string.f6
            AppType.FC_BARCELONA -> R.string.Z5
            AppType.FC_BAYERN -> R.string.c6
            AppType.INTER -> R.string.r6
            AppType.JUVENTUS -> R.string.u6
            AppType.LIVERPOOL_FC -> R.string.x6
            AppType.MAN_UTD -> R.string.D6
            AppType.PSG -> R.string.G6
            AppType.REAL_MADRID -> R.string.L6
            AppType.DORTMUND -> R.string.i6
            AppType.MAN_CITY -> throw Exception("No App for MAN_CITY")
            AppType.MARSEILLE -> throw Exception("No App for MARSEILLE")
            AppType.AS_ROMA -> throw Exception("No App for AS_ROMA")
            AppType.NAPOLI -> throw Exception("No App for NAPOLI")
        }
        return resourceManager.getString(res)
    }

    /**
     * The same four app types throw a plain Exception here instead of returning text. Callers must
     * handle this or avoid those types.
     */
    fun getAppDescription(): String {
        val res = when (appTypeHolder.getAppType()) {
            AppType.VALVORIX_BY -> R.string.S6
            AppType.VALVORIX_UA -> R.string.V6
            AppType.FOOTBALL_UA -> R.string.p6
            AppType.SHAKHTAR -> R.string.P6
            AppType.DYNAMO_KYIV -> R.string.m6
            AppType.AC_MILAN -> R.string.B6
            AppType.ARSENAL -> R.string.S5
            AppType.CHELSEA -> R.string.g6
            AppType.FC_BARCELONA -> R.string.a6
            AppType.FC_BAYERN -> R.string.d6
            AppType.INTER -> R.string.s6
            AppType.JUVENTUS -> R.string.v6
            AppType.LIVERPOOL_FC -> R.string.y6
            AppType.MAN_UTD -> R.string.E6
            AppType.PSG -> R.string.H6
            AppType.REAL_MADRID -> R.string.M6
            AppType.DORTMUND -> R.string.j6
            AppType.MAN_CITY -> throw Exception("No App for MAN_CITY")
            AppType.MARSEILLE -> throw Exception("No App for MARSEILLE")
            AppType.AS_ROMA -> throw Exception("No App for AS_ROMA")
            AppType.NAPOLI -> throw Exception("No App for NAPOLI")
        }
        return resourceManager.getString(res)
    }

}
