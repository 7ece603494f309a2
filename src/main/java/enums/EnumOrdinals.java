/*
 * Turns a one-based option number into a zero-based ordinal.
 */
package enums;

/** The ordinal of a TwoOption2 option (1 weekly, 2 monthly): the option less one. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /**
     * There is no range check: 2 gives 1, and 0 gives -1.
     */
    public static int ordinal(int option) {
        return option - 1;
    }
}
