/*
 * Holds dimension resource ids as mutable static integer literals.
 */
package app.di;

public abstract class DimenRes {
    public static int padding_small = 2131099673;
    public static int padding_medium = 2131099676;
    public static int padding_large = 2131099719;
    public static int text_size = 2131099771;
    public static int margin = 2131100662;
}
