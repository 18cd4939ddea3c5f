/*
 * Pairs each app variant with the link tag of its own club and with its group, so club apps and
 * portals can be told apart by either value.
 */
package com.valvorix.common.common_models.domain.app

/**
 * The app variants. tagId is the tag of the app's own club as it appears in links; the portals
 * have none.
 */
enum class AppType(val tagId: String, val group: AppTypeGroup) {
    /**
     * All three FLAGMAN entries share the empty tagId, so a lookup by tag can only single out club
     * apps; every CLUB entry below has its own distinct tag.
     */
    VALVORIX_BY("", AppTypeGroup.FLAGMAN),
    VALVORIX_UA("", AppTypeGroup.FLAGMAN),
    FOOTBALL_UA("", AppTypeGroup.FLAGMAN),
    SHAKHTAR("shakhtar", AppTypeGroup.CLUB),
    DYNAMO_KYIV("dynamo-kyiv", AppTypeGroup.CLUB),
    AC_MILAN("milan", AppTypeGroup.CLUB),
    ARSENAL("arsenal", AppTypeGroup.CLUB),
    CHELSEA("chelsea", AppTypeGroup.CLUB),
    FC_BARCELONA("barcelona", AppTypeGroup.CLUB),
    FC_BAYERN("bayern", AppTypeGroup.CLUB),
    INTER("inter", AppTypeGroup.CLUB),
    JUVENTUS("juventus", AppTypeGroup.CLUB),
    LIVERPOOL_FC("liverpool", AppTypeGroup.CLUB),
    MAN_UTD("manchester-united", AppTypeGroup.CLUB),
    PSG("psg", AppTypeGroup.CLUB),
    REAL_MADRID("real-madrid", AppTypeGroup.CLUB),
    DORTMUND("borussia-dortmund", AppTypeGroup.CLUB),
    MAN_CITY("manchester-city", AppTypeGroup.CLUB),
    MARSEILLE("marseille", AppTypeGroup.CLUB),
    AS_ROMA("roma", AppTypeGroup.CLUB),
    NAPOLI("napoli", AppTypeGroup.CLUB)
}
