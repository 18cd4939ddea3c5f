/*
 * Binds 612 names to distinct int values kept in public static fields that any code can read or
 * reassign. Each name is a letter, optionally prefixed by Lower, followed by no suffix, by a digit
 * 0 to 9, or by a. The a suffix appears for every lowercase letter but for uppercase letters only
 * from A through N. If the names are sorted by suffix first (none, then 0 to 9, then a) and then
 * by letter, lowercase before uppercase, the values come out in strictly ascending order, from
 * 2131886081 to 2131887450. Source order groups names by letter instead, so neighbouring
 * declarations can be far apart in value.
 */
package com.valvorix.common.common_strings;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so the implicit
 * public one builds instances with no state of their own; every value lives in the static fields,
 * set once when the class is initialized.
 */
public final class R$string {
  /**
   * These fields are static but not final, so they are not constant expressions: each read fetches
   * the current value, a write from any code is seen by later readers, and none of them can serve
   * as a switch case label. Its 2131886208 is the 27th value in ascending order, two above
   * stringResLowerZ, which closes the lowercase base names.
   */
  public static int stringResA = 2131886208;

  /**
   * The digit-0 names form their own run, starting one above stringResZ (2131886264). This value
   * follows stringResLowerZ0 (2131886321) by one, which is why it sits 114 above stringResA even
   * though the two are neighbours in the source.
   */
  public static int stringResA0 = 2131886322;

  public static int stringResA1 = 2131886454;

  public static int stringResA2 = 2131886552;

  public static int stringResA3 = 2131886640;

  public static int stringResA4 = 2131886751;

  public static int stringResA5 = 2131886992;

  /**
   * The digit-6 run is consecutive from stringResLowerA6 (2131887042) through stringResX6
   * (2131887091), 50 names in a row, so this value is exactly 26 above stringResLowerA6, one step
   * per lowercase name before it.
   */
  public static int stringResA6 = 2131887068;

  public static int stringResA7 = 2131887141;

  public static int stringResA8 = 2131887241;

  public static int stringResA9 = 2131887348;

  /**
   * The a suffix forms the highest run. It begins at stringResLowerAa (2131887384), and its
   * uppercase part stops at stringResNa, whose 2131887450 is the largest value in the class.
   */
  public static int stringResAa = 2131887426;

  /**
   * Within a run, uppercase names follow each other in letter order; B sits one above A here
   * (2131886209 against 2131886208).
   */
  public static int stringResB = 2131886209;

  public static int stringResB0 = 2131886323;

  public static int stringResB1 = 2131886455;

  public static int stringResB2 = 2131886553;

  public static int stringResB3 = 2131886641;

  public static int stringResB4 = 2131886752;

  public static int stringResB5 = 2131886993;

  public static int stringResB6 = 2131887069;

  public static int stringResB7 = 2131887145;

  public static int stringResB8 = 2131887242;

  public static int stringResB9 = 2131887349;

  public static int stringResBa = 2131887427;

  /**
   * The step from stringResB (2131886209) to this 2131886224 is 15, the widest between
   * neighbouring uppercase base names. It shows that values within a run are ordered but not
   * contiguous.
   */
  public static int stringResC = 2131886224;

  public static int stringResC0 = 2131886324;

  public static int stringResC1 = 2131886456;

  public static int stringResC2 = 2131886554;

  public static int stringResC3 = 2131886642;

  public static int stringResC4 = 2131886755;

  public static int stringResC5 = 2131886994;

  public static int stringResC6 = 2131887070;

  public static int stringResC7 = 2131887146;

  public static int stringResC8 = 2131887243;

  public static int stringResC9 = 2131887350;

  public static int stringResCa = 2131887434;

  public static int stringResD = 2131886225;

  public static int stringResD0 = 2131886325;

  public static int stringResD1 = 2131886459;

  public static int stringResD2 = 2131886555;

  public static int stringResD3 = 2131886643;

  public static int stringResD4 = 2131886756;

  public static int stringResD5 = 2131886997;

  public static int stringResD6 = 2131887071;

  public static int stringResD7 = 2131887149;

  public static int stringResD8 = 2131887249;

  public static int stringResD9 = 2131887352;

  public static int stringResDa = 2131887436;

  public static int stringResE = 2131886226;

  public static int stringResE0 = 2131886326;

  public static int stringResE1 = 2131886461;

  public static int stringResE2 = 2131886558;

  public static int stringResE3 = 2131886646;

  public static int stringResE4 = 2131886757;

  public static int stringResE5 = 2131886998;

  public static int stringResE6 = 2131887072;

  public static int stringResE7 = 2131887153;

  public static int stringResE8 = 2131887253;

  public static int stringResE9 = 2131887353;

  public static int stringResEa = 2131887437;

  public static int stringResF = 2131886228;

  public static int stringResF0 = 2131886327;

  public static int stringResF1 = 2131886465;

  public static int stringResF2 = 2131886559;

  public static int stringResF3 = 2131886647;

  /**
   * At 2131886835 this value is 78 above stringResE4 (2131886757), the widest step between
   * neighbouring names anywhere in the digit-4 run.
   */
  public static int stringResF4 = 2131886835;

  public static int stringResF5 = 2131886999;

  public static int stringResF6 = 2131887073;

  public static int stringResF7 = 2131887154;

  public static int stringResF8 = 2131887254;

  public static int stringResF9 = 2131887354;

  public static int stringResFa = 2131887438;

  public static int stringResG = 2131886229;

  public static int stringResG0 = 2131886328;

  public static int stringResG1 = 2131886466;

  public static int stringResG2 = 2131886560;

  public static int stringResG3 = 2131886650;

  public static int stringResG4 = 2131886837;

  public static int stringResG5 = 2131887001;

  public static int stringResG6 = 2131887074;

  public static int stringResG7 = 2131887155;

  public static int stringResG8 = 2131887255;

  public static int stringResG9 = 2131887355;

  public static int stringResGa = 2131887439;

  public static int stringResH = 2131886230;

  public static int stringResH0 = 2131886329;

  public static int stringResH1 = 2131886469;

  public static int stringResH2 = 2131886561;

  public static int stringResH3 = 2131886651;

  public static int stringResH4 = 2131886838;

  public static int stringResH5 = 2131887007;

  public static int stringResH6 = 2131887075;

  public static int stringResH7 = 2131887156;

  public static int stringResH8 = 2131887256;

  public static int stringResH9 = 2131887357;

  public static int stringResHa = 2131887440;

  public static int stringResI = 2131886231;

  public static int stringResI0 = 2131886330;

  public static int stringResI1 = 2131886470;

  public static int stringResI2 = 2131886562;

  public static int stringResI3 = 2131886652;

  public static int stringResI4 = 2131886839;

  public static int stringResI5 = 2131887008;

  public static int stringResI6 = 2131887076;

  public static int stringResI7 = 2131887157;

  public static int stringResI8 = 2131887258;

  public static int stringResI9 = 2131887358;

  public static int stringResIa = 2131887441;

  /**
   * This value is 3 above stringResI (2131886231); 2131886232 and 2131886233 are held by no field.
   */
  public static int stringResJ = 2131886234;

  public static int stringResJ0 = 2131886332;

  public static int stringResJ1 = 2131886471;

  public static int stringResJ2 = 2131886564;

  public static int stringResJ3 = 2131886653;

  public static int stringResJ4 = 2131886840;

  public static int stringResJ5 = 2131887009;

  public static int stringResJ6 = 2131887077;

  public static int stringResJ7 = 2131887158;

  public static int stringResJ8 = 2131887259;

  public static int stringResJ9 = 2131887359;

  public static int stringResJa = 2131887442;

  public static int stringResK = 2131886235;

  public static int stringResK0 = 2131886333;

  public static int stringResK1 = 2131886472;

  public static int stringResK2 = 2131886565;

  public static int stringResK3 = 2131886658;

  public static int stringResK4 = 2131886843;

  public static int stringResK5 = 2131887014;

  public static int stringResK6 = 2131887078;

  public static int stringResK7 = 2131887163;

  public static int stringResK8 = 2131887260;

  public static int stringResK9 = 2131887361;

  public static int stringResKa = 2131887444;

  public static int stringResL = 2131886236;

  public static int stringResL0 = 2131886334;

  public static int stringResL1 = 2131886480;

  public static int stringResL2 = 2131886568;

  public static int stringResL3 = 2131886659;

  public static int stringResL4 = 2131886844;

  public static int stringResL5 = 2131887017;

  public static int stringResL6 = 2131887079;

  public static int stringResL7 = 2131887164;

  public static int stringResL8 = 2131887261;

  public static int stringResL9 = 2131887363;

  public static int stringResLa = 2131887445;

  public static int stringResM = 2131886237;

  public static int stringResM0 = 2131886335;

  public static int stringResM1 = 2131886483;

  public static int stringResM2 = 2131886569;

  public static int stringResM3 = 2131886660;

  public static int stringResM4 = 2131886845;

  public static int stringResM5 = 2131887027;

  public static int stringResM6 = 2131887080;

  public static int stringResM7 = 2131887165;

  public static int stringResM8 = 2131887262;

  public static int stringResM9 = 2131887364;

  public static int stringResMa = 2131887446;

  public static int stringResN = 2131886238;

  public static int stringResN0 = 2131886336;

  public static int stringResN1 = 2131886484;

  public static int stringResN2 = 2131886570;

  public static int stringResN3 = 2131886661;

  public static int stringResN4 = 2131886846;

  public static int stringResN5 = 2131887028;

  public static int stringResN6 = 2131887081;

  public static int stringResN7 = 2131887169;

  public static int stringResN8 = 2131887264;

  public static int stringResN9 = 2131887365;

  /**
   * At 2131887450, 4 above stringResMa (2131887446), this is the maximum of the class and the last
   * a-suffix name among the uppercase letters.
   */
  public static int stringResNa = 2131887450;

  /**
   * From O onward, each uppercase letter has eleven names, the base name plus digits 0 to 9. A
   * through N and every lowercase letter have twelve.
   */
  public static int stringResO = 2131886239;

  public static int stringResO0 = 2131886337;

  public static int stringResO1 = 2131886485;

  public static int stringResO2 = 2131886571;

  public static int stringResO3 = 2131886668;

  public static int stringResO4 = 2131886849;

  public static int stringResO5 = 2131887029;

  public static int stringResO6 = 2131887082;

  public static int stringResO7 = 2131887170;

  /**
   * At 2131887276 this value is 12 above stringResN8 (2131887264), the widest step between
   * neighbouring names in the digit-8 run.
   */
  public static int stringResO8 = 2131887276;

  public static int stringResO9 = 2131887368;

  public static int stringResP = 2131886241;

  public static int stringResP0 = 2131886338;

  public static int stringResP1 = 2131886486;

  public static int stringResP2 = 2131886572;

  public static int stringResP3 = 2131886669;

  public static int stringResP4 = 2131886850;

  public static int stringResP5 = 2131887031;

  public static int stringResP6 = 2131887083;

  public static int stringResP7 = 2131887171;

  public static int stringResP8 = 2131887277;

  public static int stringResP9 = 2131887369;

  public static int stringResQ = 2131886243;

  public static int stringResQ0 = 2131886339;

  public static int stringResQ1 = 2131886488;

  public static int stringResQ2 = 2131886573;

  public static int stringResQ3 = 2131886675;

  public static int stringResQ4 = 2131886851;

  public static int stringResQ5 = 2131887032;

  public static int stringResQ6 = 2131887084;

  public static int stringResQ7 = 2131887172;

  public static int stringResQ8 = 2131887282;

  public static int stringResQ9 = 2131887370;

  public static int stringResR = 2131886244;

  public static int stringResR0 = 2131886340;

  public static int stringResR1 = 2131886489;

  public static int stringResR2 = 2131886575;

  public static int stringResR3 = 2131886685;

  public static int stringResR4 = 2131886852;

  public static int stringResR5 = 2131887033;

  public static int stringResR6 = 2131887085;

  public static int stringResR7 = 2131887173;

  public static int stringResR8 = 2131887284;

  public static int stringResR9 = 2131887373;

  public static int stringResS = 2131886245;

  public static int stringResS0 = 2131886344;

  public static int stringResS1 = 2131886490;

  public static int stringResS2 = 2131886576;

  public static int stringResS3 = 2131886689;

  public static int stringResS4 = 2131886853;

  public static int stringResS5 = 2131887034;

  public static int stringResS6 = 2131887086;

  public static int stringResS7 = 2131887174;

  public static int stringResS8 = 2131887285;

  public static int stringResS9 = 2131887374;

  public static int stringResT = 2131886246;

  public static int stringResT0 = 2131886345;

  public static int stringResT1 = 2131886492;

  public static int stringResT2 = 2131886577;

  public static int stringResT3 = 2131886693;

  public static int stringResT4 = 2131886859;

  public static int stringResT5 = 2131887035;

  public static int stringResT6 = 2131887087;

  public static int stringResT7 = 2131887175;

  public static int stringResT8 = 2131887287;

  public static int stringResT9 = 2131887375;

  public static int stringResU = 2131886248;

  public static int stringResU0 = 2131886347;

  public static int stringResU1 = 2131886494;

  public static int stringResU2 = 2131886578;

  public static int stringResU3 = 2131886694;

  public static int stringResU4 = 2131886860;

  public static int stringResU5 = 2131887036;

  public static int stringResU6 = 2131887088;

  public static int stringResU7 = 2131887176;

  public static int stringResU8 = 2131887288;

  public static int stringResU9 = 2131887376;

  public static int stringResV = 2131886249;

  public static int stringResV0 = 2131886348;

  public static int stringResV1 = 2131886495;

  public static int stringResV2 = 2131886579;

  public static int stringResV3 = 2131886696;

  public static int stringResV4 = 2131886861;

  public static int stringResV5 = 2131887037;

  public static int stringResV6 = 2131887089;

  public static int stringResV7 = 2131887177;

  public static int stringResV8 = 2131887291;

  public static int stringResV9 = 2131887379;

  public static int stringResW = 2131886250;

  public static int stringResW0 = 2131886349;

  public static int stringResW1 = 2131886496;

  public static int stringResW2 = 2131886580;

  public static int stringResW3 = 2131886697;

  public static int stringResW4 = 2131886862;

  public static int stringResW5 = 2131887038;

  public static int stringResW6 = 2131887090;

  public static int stringResW7 = 2131887178;

  public static int stringResW8 = 2131887292;

  public static int stringResW9 = 2131887380;

  /**
   * At 2131886258 this value is 8 above stringResW (2131886250), the second widest step among the
   * uppercase base names after the one at stringResC.
   */
  public static int stringResX = 2131886258;

  public static int stringResX0 = 2131886354;

  public static int stringResX1 = 2131886498;

  public static int stringResX2 = 2131886582;

  public static int stringResX3 = 2131886698;

  public static int stringResX4 = 2131886863;

  public static int stringResX5 = 2131887039;

  public static int stringResX6 = 2131887091;

  public static int stringResX7 = 2131887179;

  public static int stringResX8 = 2131887295;

  public static int stringResX9 = 2131887381;

  public static int stringResY = 2131886259;

  public static int stringResY0 = 2131886356;

  public static int stringResY1 = 2131886499;

  public static int stringResY2 = 2131886583;

  public static int stringResY3 = 2131886703;

  public static int stringResY4 = 2131886864;

  public static int stringResY5 = 2131887040;

  /**
   * This is the first digit-6 value that does not follow its predecessor by one: it is 3 above
   * stringResX6 (2131887091). It and stringResZ6 (2131887095) close the run just before
   * stringResLowerA7 starts at 2131887096.
   */
  public static int stringResY6 = 2131887094;

  public static int stringResY7 = 2131887182;

  public static int stringResY8 = 2131887297;

  public static int stringResY9 = 2131887382;

  public static int stringResZ = 2131886264;

  public static int stringResZ0 = 2131886360;

  public static int stringResZ1 = 2131886500;

  public static int stringResZ2 = 2131886584;

  public static int stringResZ3 = 2131886704;

  public static int stringResZ4 = 2131886867;

  public static int stringResZ5 = 2131887041;

  public static int stringResZ6 = 2131887095;

  public static int stringResZ7 = 2131887184;

  public static int stringResZ8 = 2131887298;

  /**
   * At 2131887383 this is the top of the digit-9 run and the largest value among all names without
   * the a suffix; stringResLowerAa follows in value at 2131887384.
   */
  public static int stringResZ9 = 2131887383;

  /**
   * This holds the smallest value of the class, 2131886081. The lowercase base names run up to
   * stringResLowerZ, and stringResLowerB is 29 above this one.
   */
  public static int stringResLowerA = 2131886081;

  /**
   * Each lowercase name comes below in value every uppercase name with the same suffix; this
   * 2131886265 is 57 below stringResA0 at 2131886322.
   */
  public static int stringResLowerA0 = 2131886265;

  /**
   * The digit-1 run starts here at 2131886361, one above stringResZ0 (2131886360), with no gap
   * between the two runs.
   */
  public static int stringResLowerA1 = 2131886361;

  /**
   * The digit-2 run starts at 2131886503, 3 above stringResZ1 (2131886500), so consecutive runs do
   * not always touch.
   */
  public static int stringResLowerA2 = 2131886503;

  /**
   * The digit-3 run starts at 2131886595, 11 above stringResZ2 (2131886584), the widest gap
   * between the end of one run and the start of the next.
   */
  public static int stringResLowerA3 = 2131886595;

  /**
   * The digit-4 run starts at 2131886706, 2 above stringResZ3 (2131886704).
   */
  public static int stringResLowerA4 = 2131886706;

  /**
   * The digit-5 run starts at 2131886868, one above stringResZ4 (2131886867).
   */
  public static int stringResLowerA5 = 2131886868;

  /**
   * The digit-6 run starts at 2131887042, one above stringResZ5 (2131887041), and begins the
   * 50-value consecutive stretch.
   */
  public static int stringResLowerA6 = 2131887042;

  /**
   * The digit-7 run starts at 2131887096, one above stringResZ6 (2131887095).
   */
  public static int stringResLowerA7 = 2131887096;

  /**
   * The digit-8 run starts at 2131887185, one above stringResZ7 (2131887184).
   */
  public static int stringResLowerA8 = 2131887185;

  /**
   * The digit-9 run starts at 2131887299, one above stringResZ8 (2131887298).
   */
  public static int stringResLowerA9 = 2131887299;

  /**
   * The ascending order and the distinctness of values hold only because of these literal initial
   * values. Nothing in the class enforces them, and an assignment at run time can break either.
   */
  public static int stringResLowerAa = 2131887384;

  public static int stringResLowerB = 2131886110;

  public static int stringResLowerB0 = 2131886267;

  public static int stringResLowerB1 = 2131886364;

  public static int stringResLowerB2 = 2131886504;

  public static int stringResLowerB3 = 2131886598;

  public static int stringResLowerB4 = 2131886709;

  public static int stringResLowerB5 = 2131886869;

  public static int stringResLowerB6 = 2131887043;

  public static int stringResLowerB7 = 2131887098;

  public static int stringResLowerB8 = 2131887186;

  public static int stringResLowerB9 = 2131887301;

  public static int stringResLowerBa = 2131887385;

  public static int stringResLowerC = 2131886112;

  public static int stringResLowerC0 = 2131886268;

  public static int stringResLowerC1 = 2131886366;

  public static int stringResLowerC2 = 2131886506;

  public static int stringResLowerC3 = 2131886601;

  public static int stringResLowerC4 = 2131886711;

  public static int stringResLowerC5 = 2131886870;

  public static int stringResLowerC6 = 2131887044;

  public static int stringResLowerC7 = 2131887101;

  public static int stringResLowerC8 = 2131887187;

  public static int stringResLowerC9 = 2131887302;

  public static int stringResLowerCa = 2131887386;

  public static int stringResLowerD = 2131886113;

  public static int stringResLowerD0 = 2131886270;

  public static int stringResLowerD1 = 2131886367;

  public static int stringResLowerD2 = 2131886507;

  public static int stringResLowerD3 = 2131886603;

  public static int stringResLowerD4 = 2131886713;

  public static int stringResLowerD5 = 2131886871;

  public static int stringResLowerD6 = 2131887045;

  public static int stringResLowerD7 = 2131887102;

  public static int stringResLowerD8 = 2131887190;

  public static int stringResLowerD9 = 2131887303;

  public static int stringResLowerDa = 2131887390;

  public static int stringResLowerE = 2131886115;

  public static int stringResLowerE0 = 2131886273;

  public static int stringResLowerE1 = 2131886368;

  public static int stringResLowerE2 = 2131886508;

  public static int stringResLowerE3 = 2131886604;

  public static int stringResLowerE4 = 2131886715;

  public static int stringResLowerE5 = 2131886893;

  public static int stringResLowerE6 = 2131887046;

  public static int stringResLowerE7 = 2131887104;

  public static int stringResLowerE8 = 2131887192;

  public static int stringResLowerE9 = 2131887307;

  public static int stringResLowerEa = 2131887391;

  public static int stringResLowerF = 2131886119;

  public static int stringResLowerF0 = 2131886275;

  public static int stringResLowerF1 = 2131886369;

  public static int stringResLowerF2 = 2131886509;

  public static int stringResLowerF3 = 2131886608;

  public static int stringResLowerF4 = 2131886717;

  public static int stringResLowerF5 = 2131886894;

  public static int stringResLowerF6 = 2131887047;

  public static int stringResLowerF7 = 2131887105;

  public static int stringResLowerF8 = 2131887193;

  public static int stringResLowerF9 = 2131887311;

  public static int stringResLowerFa = 2131887392;

  public static int stringResLowerG = 2131886125;

  public static int stringResLowerG0 = 2131886276;

  public static int stringResLowerG1 = 2131886372;

  public static int stringResLowerG2 = 2131886510;

  public static int stringResLowerG3 = 2131886611;

  public static int stringResLowerG4 = 2131886720;

  public static int stringResLowerG5 = 2131886921;

  public static int stringResLowerG6 = 2131887048;

  public static int stringResLowerG7 = 2131887106;

  public static int stringResLowerG8 = 2131887194;

  public static int stringResLowerG9 = 2131887315;

  public static int stringResLowerGa = 2131887393;

  public static int stringResLowerH = 2131886126;

  public static int stringResLowerH0 = 2131886277;

  public static int stringResLowerH1 = 2131886373;

  public static int stringResLowerH2 = 2131886512;

  public static int stringResLowerH3 = 2131886613;

  public static int stringResLowerH4 = 2131886721;

  public static int stringResLowerH5 = 2131886922;

  public static int stringResLowerH6 = 2131887049;

  public static int stringResLowerH7 = 2131887107;

  public static int stringResLowerH8 = 2131887195;

  public static int stringResLowerH9 = 2131887320;

  public static int stringResLowerHa = 2131887394;

  public static int stringResLowerI = 2131886129;

  public static int stringResLowerI0 = 2131886278;

  public static int stringResLowerI1 = 2131886376;

  public static int stringResLowerI2 = 2131886513;

  public static int stringResLowerI3 = 2131886617;

  public static int stringResLowerI4 = 2131886722;

  public static int stringResLowerI5 = 2131886923;

  public static int stringResLowerI6 = 2131887050;

  public static int stringResLowerI7 = 2131887115;

  public static int stringResLowerI8 = 2131887196;

  public static int stringResLowerI9 = 2131887321;

  public static int stringResLowerIa = 2131887395;

  public static int stringResLowerJ = 2131886130;

  public static int stringResLowerJ0 = 2131886279;

  public static int stringResLowerJ1 = 2131886401;

  public static int stringResLowerJ2 = 2131886515;

  public static int stringResLowerJ3 = 2131886618;

  public static int stringResLowerJ4 = 2131886723;

  public static int stringResLowerJ5 = 2131886926;

  public static int stringResLowerJ6 = 2131887051;

  public static int stringResLowerJ7 = 2131887116;

  public static int stringResLowerJ8 = 2131887197;

  public static int stringResLowerJ9 = 2131887322;

  public static int stringResLowerJa = 2131887397;

  public static int stringResLowerK = 2131886131;

  public static int stringResLowerK0 = 2131886280;

  public static int stringResLowerK1 = 2131886403;

  public static int stringResLowerK2 = 2131886516;

  public static int stringResLowerK3 = 2131886619;

  public static int stringResLowerK4 = 2131886726;

  public static int stringResLowerK5 = 2131886927;

  public static int stringResLowerK6 = 2131887052;

  public static int stringResLowerK7 = 2131887118;

  public static int stringResLowerK8 = 2131887199;

  public static int stringResLowerK9 = 2131887325;

  public static int stringResLowerKa = 2131887398;

  public static int stringResLowerL = 2131886132;

  public static int stringResLowerL0 = 2131886282;

  public static int stringResLowerL1 = 2131886404;

  public static int stringResLowerL2 = 2131886517;

  public static int stringResLowerL3 = 2131886620;

  public static int stringResLowerL4 = 2131886728;

  public static int stringResLowerL5 = 2131886928;

  public static int stringResLowerL6 = 2131887053;

  public static int stringResLowerL7 = 2131887120;

  public static int stringResLowerL8 = 2131887204;

  public static int stringResLowerL9 = 2131887327;

  public static int stringResLowerLa = 2131887399;

  public static int stringResLowerM = 2131886133;

  public static int stringResLowerM0 = 2131886283;

  public static int stringResLowerM1 = 2131886405;

  public static int stringResLowerM2 = 2131886518;

  public static int stringResLowerM3 = 2131886621;

  public static int stringResLowerM4 = 2131886729;

  public static int stringResLowerM5 = 2131886929;

  public static int stringResLowerM6 = 2131887054;

  public static int stringResLowerM7 = 2131887121;

  public static int stringResLowerM8 = 2131887205;

  public static int stringResLowerM9 = 2131887328;

  public static int stringResLowerMa = 2131887400;

  /**
   * At 2131886188 this value is 55 above stringResLowerM (2131886133), the widest step between
   * neighbouring names in the base run.
   */
  public static int stringResLowerN = 2131886188;

  public static int stringResLowerN0 = 2131886285;

  public static int stringResLowerN1 = 2131886409;

  public static int stringResLowerN2 = 2131886520;

  public static int stringResLowerN3 = 2131886622;

  public static int stringResLowerN4 = 2131886730;

  public static int stringResLowerN5 = 2131886933;

  public static int stringResLowerN6 = 2131887055;

  public static int stringResLowerN7 = 2131887122;

  public static int stringResLowerN8 = 2131887208;

  public static int stringResLowerN9 = 2131887329;

  public static int stringResLowerNa = 2131887401;

  public static int stringResLowerO = 2131886189;

  public static int stringResLowerO0 = 2131886289;

  public static int stringResLowerO1 = 2131886411;

  public static int stringResLowerO2 = 2131886521;

  public static int stringResLowerO3 = 2131886624;

  public static int stringResLowerO4 = 2131886731;

  public static int stringResLowerO5 = 2131886936;

  public static int stringResLowerO6 = 2131887056;

  public static int stringResLowerO7 = 2131887123;

  public static int stringResLowerO8 = 2131887209;

  public static int stringResLowerO9 = 2131887330;

  public static int stringResLowerOa = 2131887402;

  public static int stringResLowerP = 2131886190;

  public static int stringResLowerP0 = 2131886290;

  public static int stringResLowerP1 = 2131886412;

  public static int stringResLowerP2 = 2131886522;

  public static int stringResLowerP3 = 2131886625;

  public static int stringResLowerP4 = 2131886733;

  public static int stringResLowerP5 = 2131886937;

  public static int stringResLowerP6 = 2131887057;

  public static int stringResLowerP7 = 2131887124;

  public static int stringResLowerP8 = 2131887210;

  public static int stringResLowerP9 = 2131887333;

  public static int stringResLowerPa = 2131887404;

  public static int stringResLowerQ = 2131886191;

  public static int stringResLowerQ0 = 2131886291;

  public static int stringResLowerQ1 = 2131886431;

  public static int stringResLowerQ2 = 2131886523;

  public static int stringResLowerQ3 = 2131886627;

  public static int stringResLowerQ4 = 2131886736;

  public static int stringResLowerQ5 = 2131886939;

  public static int stringResLowerQ6 = 2131887058;

  public static int stringResLowerQ7 = 2131887126;

  public static int stringResLowerQ8 = 2131887211;

  public static int stringResLowerQ9 = 2131887334;

  public static int stringResLowerQa = 2131887409;

  public static int stringResLowerR = 2131886195;

  public static int stringResLowerR0 = 2131886300;

  public static int stringResLowerR1 = 2131886434;

  public static int stringResLowerR2 = 2131886524;

  public static int stringResLowerR3 = 2131886630;

  public static int stringResLowerR4 = 2131886737;

  public static int stringResLowerR5 = 2131886943;

  public static int stringResLowerR6 = 2131887059;

  public static int stringResLowerR7 = 2131887129;

  public static int stringResLowerR8 = 2131887212;

  public static int stringResLowerR9 = 2131887336;

  public static int stringResLowerRa = 2131887411;

  public static int stringResLowerS = 2131886196;

  public static int stringResLowerS0 = 2131886304;

  public static int stringResLowerS1 = 2131886436;

  public static int stringResLowerS2 = 2131886543;

  public static int stringResLowerS3 = 2131886631;

  public static int stringResLowerS4 = 2131886740;

  public static int stringResLowerS5 = 2131886944;

  public static int stringResLowerS6 = 2131887060;

  public static int stringResLowerS7 = 2131887131;

  public static int stringResLowerS8 = 2131887214;

  public static int stringResLowerS9 = 2131887337;

  public static int stringResLowerSa = 2131887414;

  public static int stringResLowerT = 2131886197;

  public static int stringResLowerT0 = 2131886305;

  public static int stringResLowerT1 = 2131886437;

  public static int stringResLowerT2 = 2131886544;

  public static int stringResLowerT3 = 2131886632;

  public static int stringResLowerT4 = 2131886741;

  public static int stringResLowerT5 = 2131886945;

  public static int stringResLowerT6 = 2131887061;

  public static int stringResLowerT7 = 2131887132;

  public static int stringResLowerT8 = 2131887217;

  public static int stringResLowerT9 = 2131887340;

  public static int stringResLowerTa = 2131887415;

  public static int stringResLowerU = 2131886198;

  public static int stringResLowerU0 = 2131886306;

  public static int stringResLowerU1 = 2131886438;

  public static int stringResLowerU2 = 2131886545;

  public static int stringResLowerU3 = 2131886633;

  public static int stringResLowerU4 = 2131886742;

  /**
   * At 2131886982 this value is 37 above stringResLowerT5 (2131886945), the widest step between
   * neighbouring names in the digit-5 run.
   */
  public static int stringResLowerU5 = 2131886982;

  public static int stringResLowerU6 = 2131887062;

  public static int stringResLowerU7 = 2131887133;

  public static int stringResLowerU8 = 2131887218;

  public static int stringResLowerU9 = 2131887341;

  public static int stringResLowerUa = 2131887416;

  public static int stringResLowerV = 2131886200;

  public static int stringResLowerV0 = 2131886307;

  public static int stringResLowerV1 = 2131886440;

  public static int stringResLowerV2 = 2131886546;

  public static int stringResLowerV3 = 2131886635;

  public static int stringResLowerV4 = 2131886745;

  public static int stringResLowerV5 = 2131886983;

  public static int stringResLowerV6 = 2131887063;

  public static int stringResLowerV7 = 2131887134;

  public static int stringResLowerV8 = 2131887226;

  public static int stringResLowerV9 = 2131887342;

  public static int stringResLowerVa = 2131887417;

  public static int stringResLowerW = 2131886201;

  public static int stringResLowerW0 = 2131886308;

  public static int stringResLowerW1 = 2131886441;

  public static int stringResLowerW2 = 2131886547;

  public static int stringResLowerW3 = 2131886636;

  public static int stringResLowerW4 = 2131886746;

  public static int stringResLowerW5 = 2131886984;

  public static int stringResLowerW6 = 2131887064;

  public static int stringResLowerW7 = 2131887135;

  public static int stringResLowerW8 = 2131887236;

  public static int stringResLowerW9 = 2131887343;

  public static int stringResLowerWa = 2131887419;

  public static int stringResLowerX = 2131886202;

  public static int stringResLowerX0 = 2131886310;

  public static int stringResLowerX1 = 2131886442;

  public static int stringResLowerX2 = 2131886548;

  public static int stringResLowerX3 = 2131886637;

  public static int stringResLowerX4 = 2131886747;

  public static int stringResLowerX5 = 2131886985;

  public static int stringResLowerX6 = 2131887065;

  public static int stringResLowerX7 = 2131887137;

  public static int stringResLowerX8 = 2131887237;

  public static int stringResLowerX9 = 2131887344;

  public static int stringResLowerXa = 2131887420;

  public static int stringResLowerY = 2131886205;

  public static int stringResLowerY0 = 2131886311;

  public static int stringResLowerY1 = 2131886443;

  public static int stringResLowerY2 = 2131886549;

  public static int stringResLowerY3 = 2131886638;

  public static int stringResLowerY4 = 2131886748;

  public static int stringResLowerY5 = 2131886986;

  public static int stringResLowerY6 = 2131887066;

  public static int stringResLowerY7 = 2131887138;

  public static int stringResLowerY8 = 2131887238;

  public static int stringResLowerY9 = 2131887345;

  public static int stringResLowerYa = 2131887424;

  /**
   * At 2131886206 this is the top of the lowercase base names. 2131886207 is held by no field, so
   * the uppercase base names begin at stringResA with 2131886208.
   */
  public static int stringResLowerZ = 2131886206;

  public static int stringResLowerZ0 = 2131886321;

  public static int stringResLowerZ1 = 2131886449;

  public static int stringResLowerZ2 = 2131886551;

  public static int stringResLowerZ3 = 2131886639;

  public static int stringResLowerZ4 = 2131886749;

  public static int stringResLowerZ5 = 2131886987;

  public static int stringResLowerZ6 = 2131887067;

  public static int stringResLowerZ7 = 2131887140;

  public static int stringResLowerZ8 = 2131887239;

  public static int stringResLowerZ9 = 2131887347;

  /**
   * At 2131887425 this ends the lowercase part of the a-suffix run; the uppercase part begins one
   * above, at stringResAa (2131887426).
   */
  public static int stringResLowerZa = 2131887425;
}
