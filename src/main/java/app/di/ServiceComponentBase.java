package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;

import oh.b_2;

import ph.a_2;

/**
 * AppComponentFactory.Builder.build() returns this type. It includes AppInitializer so
 * BaseApplication can cast to it.
 */
public abstract class ServiceComponentBase implements AppInitializer, FragmentGetContextFix.a_2, b_2.b_3, a_2 {

}
