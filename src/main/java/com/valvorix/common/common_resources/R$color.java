/*
 * Holds a flat table of named int values in public static fields that other code reads by name;
 * instances carry no state. The fields are not final, so they are not compile-time constants.
 * Other classes read the current value at run time, the values cannot serve as switch case labels,
 * and an assignment anywhere changes the value seen by every reader.
 */
package com.valvorix.common.common_resources;

public final class R$color {
    /**
     * Within each name column the values rise with the letter but are not contiguous. For example,
     * colorE is 2131099919 and colorF is 2131099924, so no value should be derived from another by
     * adding an offset.
     */
    public static int colorA = 2131099915;
    /**
     * Only A through G have a 0-suffixed twin; H through Z stand alone.
     */
    public static int colorA0 = 2131100580;
    public static int colorB = 2131099916;
    public static int colorB0 = 2131100581;
    public static int colorC = 2131099917;
    public static int colorC0 = 2131100582;
    public static int colorD = 2131099918;
    public static int colorD0 = 2131100583;
    public static int colorE = 2131099919;
    public static int colorE0 = 2131100584;
    public static int colorF = 2131099924;
    public static int colorF0 = 2131100587;
    public static int colorG = 2131099926;
    public static int colorG0 = 2131100595;
    public static int colorH = 2131099961;
    public static int colorI = 2131099962;
    public static int colorJ = 2131099963;
    public static int colorK = 2131099969;
    public static int colorL = 2131100292;
    public static int colorM = 2131100293;
    public static int colorN = 2131100294;
    public static int colorO = 2131100295;
    public static int colorP = 2131100297;
    public static int colorQ = 2131100524;
    public static int colorR = 2131100527;
    public static int colorS = 2131100534;
    public static int colorT = 2131100538;
    public static int colorU = 2131100541;
    public static int colorV = 2131100546;
    public static int colorW = 2131100547;
    public static int colorX = 2131100550;
    public static int colorY = 2131100551;
    public static int colorZ = 2131100552;
    /**
     * The lowercase series sorts below the uppercase one in value, so file order does not follow
     * numeric order. For example, colorLowerA is 2131099722 while colorA is 2131099915.
     */
    public static int colorLowerA = 2131099722;
    public static int colorLowerB = 2131099723;
    public static int colorLowerC = 2131099724;
    public static int colorLowerD = 2131099727;
    public static int colorLowerE = 2131099756;
    public static int colorLowerF = 2131099757;
    public static int colorLowerG = 2131099760;
    public static int colorLowerH = 2131099762;
    public static int colorLowerI = 2131099765;
    public static int colorLowerJ = 2131099796;
    public static int colorLowerK = 2131099808;
    public static int colorLowerL = 2131099878;
    public static int colorLowerM = 2131099879;
    public static int colorLowerN = 2131099880;
    public static int colorLowerO = 2131099881;
    public static int colorLowerP = 2131099882;
    public static int colorLowerQ = 2131099883;
    public static int colorLowerR = 2131099884;
    public static int colorLowerS = 2131099885;
    public static int colorLowerT = 2131099907;
    public static int colorLowerU = 2131099909;
    public static int colorLowerV = 2131099910;
    public static int colorLowerW = 2131099911;
    public static int colorLowerX = 2131099912;
    public static int colorLowerY = 2131099913;
    public static int colorLowerZ = 2131099914;
}
