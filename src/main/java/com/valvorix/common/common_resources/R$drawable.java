/*
 * Holds a flat table of named int values in public static fields, grouped by letter with optional
 * 0 and 1 suffixes; instances carry no state. As in the color table, the fields are not final.
 * Readers therefore get the current value at run time, the values cannot be used as switch case
 * labels, and writing to one field changes it for all code that reads it. Nothing shown assigns
 * these fields, so each keeps the value written here unless other code reassigns it.
 */
package com.valvorix.common.common_resources;

public final class R$drawable {
    public static int drawableA = 2131231053;
    public static int drawableA0 = 2131231271;
    /**
     * The plain, 0 and 1 variants of one letter lie far apart and not by a fixed step: drawableA
     * is 2131231053, drawableA0 is 2131231271 and drawableA1 is 2131231352, differences of 218 and
     * 81.
     */
    public static int drawableA1 = 2131231352;
    public static int drawableB = 2131231155;
    public static int drawableB0 = 2131231272;
    public static int drawableB1 = 2131231355;
    public static int drawableC = 2131231184;
    public static int drawableC0 = 2131231274;
    public static int drawableC1 = 2131231356;
    public static int drawableD = 2131231185;
    public static int drawableD0 = 2131231275;
    public static int drawableD1 = 2131231357;
    public static int drawableE = 2131231188;
    public static int drawableE0 = 2131231276;
    public static int drawableE1 = 2131231358;
    public static int drawableF = 2131231189;
    public static int drawableF0 = 2131231281;
    public static int drawableF1 = 2131231359;
    public static int drawableG = 2131231190;
    public static int drawableG0 = 2131231282;
    public static int drawableG1 = 2131231364;
    public static int drawableH = 2131231192;
    public static int drawableH0 = 2131231283;
    /**
     * After drawableG1 at 2131231364, drawableH1 jumps to 2131231565, a gap of 201, so the 1
     * column is not evenly spaced either.
     */
    public static int drawableH1 = 2131231565;
    public static int drawableI = 2131231193;
    public static int drawableI0 = 2131231284;
    public static int drawableI1 = 2131231569;
    public static int drawableJ = 2131231195;
    public static int drawableJ0 = 2131231285;
    /**
     * From J onward no 1-suffixed uppercase field exists, so a reflective lookup of drawableJ1
     * through drawableZ1 would throw NoSuchFieldException.
     */
    public static int drawableK = 2131231196;
    public static int drawableK0 = 2131231286;
    public static int drawableL = 2131231197;
    public static int drawableL0 = 2131231287;
    public static int drawableM = 2131231198;
    public static int drawableM0 = 2131231289;
    public static int drawableN = 2131231199;
    public static int drawableN0 = 2131231290;
    public static int drawableO = 2131231200;
    public static int drawableO0 = 2131231291;
    public static int drawableP = 2131231201;
    public static int drawableP0 = 2131231297;
    public static int drawableQ = 2131231202;
    public static int drawableQ0 = 2131231298;
    public static int drawableR = 2131231203;
    public static int drawableR0 = 2131231299;
    public static int drawableS = 2131231204;
    public static int drawableS0 = 2131231304;
    public static int drawableT = 2131231205;
    public static int drawableT0 = 2131231305;
    public static int drawableU = 2131231206;
    public static int drawableU0 = 2131231306;
    /**
     * drawableV (2131231212) follows drawableU (2131231206) with a gap of 6, while most neighbours
     * in this column differ by exactly 1.
     */
    public static int drawableV = 2131231212;
    public static int drawableV0 = 2131231307;
    public static int drawableW = 2131231222;
    public static int drawableW0 = 2131231308;
    public static int drawableX = 2131231223;
    public static int drawableX0 = 2131231309;
    public static int drawableY = 2131231224;
    public static int drawableY0 = 2131231310;
    public static int drawableZ = 2131231225;
    public static int drawableZ0 = 2131231315;
    /**
     * Within the same suffix, every lowercase value lies below every uppercase value:
     * drawableLowerA is 2131230972 against drawableA at 2131231053. Inside each suffix column the
     * values rise from a to z.
     */
    public static int drawableLowerA = 2131230972;
    public static int drawableLowerA0 = 2131231226;
    public static int drawableLowerA1 = 2131231316;
    public static int drawableLowerB = 2131230994;
    public static int drawableLowerB0 = 2131231228;
    public static int drawableLowerB1 = 2131231317;
    public static int drawableLowerC = 2131230996;
    public static int drawableLowerC0 = 2131231229;
    public static int drawableLowerC1 = 2131231318;
    public static int drawableLowerD = 2131230997;
    public static int drawableLowerD0 = 2131231230;
    public static int drawableLowerD1 = 2131231320;
    public static int drawableLowerE = 2131230998;
    public static int drawableLowerE0 = 2131231236;
    public static int drawableLowerE1 = 2131231322;
    public static int drawableLowerF = 2131230999;
    public static int drawableLowerF0 = 2131231238;
    public static int drawableLowerF1 = 2131231323;
    public static int drawableLowerG = 2131231000;
    public static int drawableLowerG0 = 2131231242;
    public static int drawableLowerG1 = 2131231326;
    public static int drawableLowerH = 2131231001;
    public static int drawableLowerH0 = 2131231245;
    public static int drawableLowerH1 = 2131231327;
    public static int drawableLowerI = 2131231002;
    public static int drawableLowerI0 = 2131231246;
    public static int drawableLowerI1 = 2131231328;
    public static int drawableLowerJ = 2131231003;
    public static int drawableLowerJ0 = 2131231247;
    public static int drawableLowerJ1 = 2131231329;
    /**
     * drawableLowerK at 2131231018 jumps by 15 from drawableLowerJ at 2131231003, after a
     * near-sequential run from drawableLowerB.
     */
    public static int drawableLowerK = 2131231018;
    public static int drawableLowerK0 = 2131231248;
    public static int drawableLowerK1 = 2131231330;
    public static int drawableLowerL = 2131231025;
    public static int drawableLowerL0 = 2131231251;
    public static int drawableLowerL1 = 2131231331;
    public static int drawableLowerM = 2131231028;
    public static int drawableLowerM0 = 2131231252;
    public static int drawableLowerM1 = 2131231332;
    public static int drawableLowerN = 2131231030;
    public static int drawableLowerN0 = 2131231254;
    public static int drawableLowerN1 = 2131231333;
    public static int drawableLowerO = 2131231031;
    public static int drawableLowerO0 = 2131231255;
    public static int drawableLowerO1 = 2131231334;
    public static int drawableLowerP = 2131231034;
    public static int drawableLowerP0 = 2131231256;
    public static int drawableLowerP1 = 2131231338;
    public static int drawableLowerQ = 2131231035;
    public static int drawableLowerQ0 = 2131231258;
    public static int drawableLowerQ1 = 2131231339;
    public static int drawableLowerR = 2131231037;
    public static int drawableLowerR0 = 2131231261;
    public static int drawableLowerR1 = 2131231342;
    public static int drawableLowerS = 2131231038;
    public static int drawableLowerS0 = 2131231262;
    public static int drawableLowerS1 = 2131231343;
    public static int drawableLowerT = 2131231039;
    public static int drawableLowerT0 = 2131231263;
    public static int drawableLowerT1 = 2131231344;
    public static int drawableLowerU = 2131231040;
    public static int drawableLowerU0 = 2131231264;
    public static int drawableLowerU1 = 2131231345;
    public static int drawableLowerV = 2131231041;
    public static int drawableLowerV0 = 2131231265;
    public static int drawableLowerV1 = 2131231347;
    public static int drawableLowerW = 2131231042;
    public static int drawableLowerW0 = 2131231267;
    public static int drawableLowerW1 = 2131231348;
    public static int drawableLowerX = 2131231043;
    public static int drawableLowerX0 = 2131231268;
    public static int drawableLowerX1 = 2131231349;
    /**
     * The step from drawableLowerY (2131231049) to drawableLowerZ (2131231052) skips two values,
     * one of several gaps in this column.
     */
    public static int drawableLowerY = 2131231049;
    public static int drawableLowerY0 = 2131231269;
    public static int drawableLowerY1 = 2131231350;
    public static int drawableLowerZ = 2131231052;
    public static int drawableLowerZ0 = 2131231270;
    /**
     * Each initializer is an independent literal and no field refers to another, so entries can be
     * reordered freely. Java requires every field name in the class to stay unique.
     */
    public static int drawableLowerZ1 = 2131231351;
}
