package app.di;

/**
 * Dagger component
 */
public abstract class ViewInjectorBase implements ff.d_2.a_2, if_.a_2 {
}
