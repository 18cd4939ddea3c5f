/*
 * Holds a fixed table of integer constants that other code reads by field name. The values rise in
 * field order, from a through z and then A through G, and the numbers carry no meaning within this
 * code itself.
 */
package com.valvorix.common.common_ui;

/**
 * Each field is public, static and not final, so a reader gets whatever value the field holds at
 * the time of the read rather than a value fixed at compile time.
 */
public final class R$id {
    public static int a = 2131361884;
    public static int b = 2131361965;
    public static int c = 2131361966;
    public static int d = 2131362024;
    public static int e = 2131362028;
    public static int f = 2131362029;
    public static int g = 2131362030;
    public static int h = 2131362084;
    public static int i = 2131362138;
    public static int j = 2131362151;
    public static int k = 2131362159;
    public static int l = 2131362181;
    public static int m = 2131362200;
    public static int n = 2131362221;
    public static int o = 2131362365;
    public static int p = 2131362743;
    public static int q = 2131362792;
    public static int r = 2131362858;
    public static int s = 2131362919;
    public static int t = 2131362925;
    public static int u = 2131363017;
    public static int v = 2131363048;
    public static int w = 2131363108;
    public static int x = 2131363113;
    public static int y = 2131363139;
    public static int z = 2131363218;
    public static int A = 2131363220;
    public static int B = 2131363332;
    public static int C = 2131363372;
    public static int D = 2131363374;
    public static int E = 2131363375;
    public static int F = 2131363376;
    public static int G = 2131363383;
}
