package res;

/** The base module's layouts: the fields of app.di.LayoutRes. */
public abstract class PopupStyle extends app.di.LayoutRes {
}
