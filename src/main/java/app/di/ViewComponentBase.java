package app.di;

/**
 * ViewModelComponentBuilder.build() returns this type.
 */
public abstract class ViewComponentBase implements kh.d_2, nh.c.d_2, ph.a_2{

}
