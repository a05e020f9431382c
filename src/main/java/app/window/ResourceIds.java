package app.window;

/**
 * View ids from the generated resources.
 */
public abstract class ResourceIds {
    /**
     * These fields are not final and must match the built resource ids.
     */
    public static int reportDrawnId = androidx.activity.R.id.report_drawn;
    public static int viewTreeOnBackPressedDispatcherOwnerId = androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner;
}
