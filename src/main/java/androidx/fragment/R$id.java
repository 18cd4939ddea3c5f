/*
 * Three public static int fields with values rising from a to c; none is final.
 */
package androidx.fragment;

public final class R$id {

    public static int a  = 2131362297;
    public static int b  = 2131363004;
    public static int c  = 2131363455;

}
