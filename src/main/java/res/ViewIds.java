package res;

/** The base module's view ids: the fields of app.di.IdRes. */
public abstract class ViewIds extends app.di.IdRes {
}
