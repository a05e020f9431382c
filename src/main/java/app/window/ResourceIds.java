package app.window;

/**
 * View ids from the generated resources.
 */
public abstract class ResourceIds {
    /**
     * These fields are not final and must match the built resource ids.
     */
    public static int contentViewId = 2131296830;
    public static int closeButtonId = 2131297105;
}
