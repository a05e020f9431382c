/*
 * Holds style ids: one literal and one read from R.
 */
package app.di;

public abstract class StyleRes {
    public static int AppTheme_AppBarOverlay = 2131952262;
    // splash
    public static int splashTheme = com.nornelor.android.R.style.SplashTheme;
}
