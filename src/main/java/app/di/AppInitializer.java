/*
 * Contract for running one-time setup against the App instance.
 */
package app.di;

import com.nornelor.android.App;

public interface AppInitializer {

  void initialize(App app);
}
