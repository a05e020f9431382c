package app.window;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

/**
 * Prepares a window and applies separate styles to the status bar and the navigation bar.
 */
public interface EdgeToEdgeImpl {

    /**
     * Configures the given window.
     */
    void setupWindow(Window window);

    /**
     * Applies the status and navigation bar styles to the window and its view.
     */
    void applySystemBarStyle(
            SystemBarStyle statusBarStyle,
            SystemBarStyle navigationBarStyle,
            Window window,
            View view,
            boolean statusBarIsDark,
            boolean navigationBarIsDark
    );
}
