/*
 * Holds six static int values that rise with the final letter of their names, from 2131755010 for
 * pluralResLowerA to 2131755018 for pluralResLowerF, each below every value in R$string.
 */
package com.valvorix.common.common_strings;

public final class R$plurals {
  public static int pluralResLowerA = 2131755010;

  public static int pluralResLowerB = 2131755013;

  public static int pluralResLowerC = 2131755014;

  public static int pluralResLowerD = 2131755015;

  public static int pluralResLowerE = 2131755016;

  public static int pluralResLowerF = 2131755018;
}
