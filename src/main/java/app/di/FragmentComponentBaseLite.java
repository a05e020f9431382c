package app.di;

/**
 * FragmentComponentBuilder.build() returns this type.
 */
public abstract class FragmentComponentBaseLite implements kh.c, ph.a_2 {
}
