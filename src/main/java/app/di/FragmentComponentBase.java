package app.di;

/**
 * ActivityRetainedComponentBuilder.build() returns this type.
 */
public abstract class FragmentComponentBase implements kh.b_2, oh.a_2.a_3, oh.b_2.d_2, ph.a_2 {
}
