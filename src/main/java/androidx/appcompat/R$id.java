/*
 * Holds forty-two public static int fields and no methods, so the class only supplies numbers that
 * other code reads by field name. The fields are not final, so they are not compile-time
 * constants: each read fetches the current value at run time, and any code may assign a new one.
 */
package androidx.appcompat;

public final class R$id {

    /**
     * The fields are declared in an interleaved order, but sorted by value the lowercase fields a
     * to z come first and the uppercase A to P follow, each value strictly larger than the one
     * before. For example, z is 2131362952 and A is 2131362953, a difference of one.
     */
    public static int a                        = 2131361850;
    public static int b                        = 2131361851;
    public static int c                        = 2131361852;
    public static int d                        = 2131361855;
    public static int e                        = 2131361856;

    public static int A                        = 2131362953;

    public static int f                        = 2131361858;
    public static int g                        = 2131361862;
    public static int h                        = 2131361864;
    public static int i                        = 2131361865;

    public static int B                        = 2131362955;
    public static int C                        = 2131362956;
    public static int D                        = 2131362957;

    public static int j                        = 2131361931;

    public static int E                        = 2131362959;

    public static int k                        = 2131362045;
    public static int l                        = 2131362149;
    public static int m                        = 2131362150;
    public static int n                        = 2131362165;
    public static int o                        = 2131362166;
    public static int p                        = 2131362179;
    public static int q                        = 2131362222;
    public static int r                        = 2131362316;
    public static int s                        = 2131362741;
    public static int t                        = 2131362842;

    public static int F                        = 2131362980;
    public static int G                        = 2131363003;
    public static int H                        = 2131363009;

    /**
     * Gaps between neighbours vary: t is 2131362842 while u is 2131362942, a jump of 100, and then
     * u, v and w each rise by one.
     */
    public static int u                        = 2131362942;
    public static int v                        = 2131362943;
    public static int w                        = 2131362944;

    public static int I                        = 2131363036;
    public static int J                        = 2131363037;
    public static int K                        = 2131363118;
    public static int L                        = 2131363119;

    public static int x                        = 2131362950;
    public static int y                        = 2131362951;
    public static int z                        = 2131362952;

    public static int M                        = 2131363139;

    public static int N                        = 2131363143;
    public static int O                        = 2131363145;
    public static int P                        = 2131363153;

}
