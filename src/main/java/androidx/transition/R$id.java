/*
 * Two public static int fields, a below b, both open to reassignment since neither is final.
 */
package androidx.transition;

public final class R$id {

    public static int a  = 2131362931;
    public static int b  = 2131363166;

}
