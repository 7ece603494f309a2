package inject;

/** javax.inject's {@link javax.inject.Provider} under the name the view-model providers implement. */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
