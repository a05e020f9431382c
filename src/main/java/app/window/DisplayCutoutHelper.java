/*
 * Copies a cutout layout mode straight into the given window layout parameters.
 */
package app.window;

import android.view.WindowManager;

public abstract class DisplayCutoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int layoutMode) {

        lp.layoutInDisplayCutoutMode = layoutMode;
    }
}
