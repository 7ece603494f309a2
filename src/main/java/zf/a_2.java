package zf;

/** javax.inject's {@link javax.inject.Provider} under the short name the generated graph's providers use. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
