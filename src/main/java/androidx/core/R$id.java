/*
 * Holds forty-five public static int fields and no methods; the values rise strictly from a
 * through z and then A through S, so each field has its own number. The fields are not final, so
 * reads happen at run time and any code may reassign them.
 */
package androidx.core;

public final class R$id {

    /**
     * a through G form one unbroken run of thirty-three consecutive values: a is 2131361812, z is
     * 2131361837 and G is 2131361844, since 1812 plus 32 gives 1844.
     */
    public static int a                     = 2131361812;
    public static int b                     = 2131361813;
    public static int c                     = 2131361814;
    public static int d                     = 2131361815;
    public static int e                     = 2131361816;
    public static int f                     = 2131361817;
    public static int g                     = 2131361818;
    public static int h                     = 2131361819;
    public static int i                     = 2131361820;
    public static int j                     = 2131361821;
    public static int k                     = 2131361822;
    public static int l                     = 2131361823;
    public static int m                     = 2131361824;
    public static int n                     = 2131361825;
    public static int o                     = 2131361826;
    public static int p                     = 2131361827;
    public static int q                     = 2131361828;
    public static int r                     = 2131361829;
    public static int s                     = 2131361830;
    public static int t                     = 2131361831;
    public static int u                     = 2131361832;
    public static int v                     = 2131361833;
    public static int w                     = 2131361834;
    public static int x                     = 2131361835;
    public static int y                     = 2131361836;
    public static int z                     = 2131361837;

    public static int A                     = 2131361838;
    public static int B                     = 2131361839;
    public static int C                     = 2131361840;
    public static int D                     = 2131361841;
    public static int E                     = 2131361842;
    public static int F                     = 2131361843;
    public static int G                     = 2131361844;
    /**
     * H starts a second, looser run at 2131363071; I, J and K follow by ones, L skips to
     * 2131363076, and O and Q open further gaps of four and six.
     */
    public static int H                     = 2131363071;
    public static int I                     = 2131363072;
    public static int J                     = 2131363073;
    public static int K                     = 2131363074;
    public static int L                     = 2131363076;
    public static int M                     = 2131363077;
    public static int N                     = 2131363078;
    public static int O                     = 2131363082;
    public static int P                     = 2131363083;
    /**
     * Q, R and S close the class as three consecutive values ending at 2131363091.
     */
    public static int Q                     = 2131363089;
    public static int R                     = 2131363090;
    public static int S                     = 2131363091;

}
