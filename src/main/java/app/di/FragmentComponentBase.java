/*
 * Fragment-level component type with no entry points of its own.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent {
}
