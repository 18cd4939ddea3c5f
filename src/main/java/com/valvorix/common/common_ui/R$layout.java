/*
 * Holds eleven public static, non-final integer constants, a through k, that other code reads by
 * field name; their values rise in field order.
 */
package com.valvorix.common.common_ui;

public final class R$layout {
    public static int a = 2131558490;
    public static int b = 2131558492;
    public static int c = 2131558493;
    public static int d = 2131558495;
    public static int e = 2131558496;
    public static int f = 2131558497;
    public static int g = 2131558535;
    public static int h = 2131558573;
    public static int i = 2131558598;
    public static int j = 2131558806;
    public static int k = 2131558985;
}
