/*
 * A single public static int field, not final, so its value is read at run time.
 */
package coil.base;

public final class R$id {

    public static int a    = 2131362119;

}
