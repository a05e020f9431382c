package res;

/** The base module's layouts: the fields of app.di.LayoutRes. */
public abstract class LayoutIds extends app.di.LayoutRes {
}
