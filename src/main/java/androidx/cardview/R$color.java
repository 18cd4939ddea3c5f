/*
 * Two public static int fields whose values, 2131099772 and 2131099773, differ by one.
 */
package androidx.cardview;

public final class R$color {

    public static int a                             = 2131099772;
    public static int b                             = 2131099773;

}
