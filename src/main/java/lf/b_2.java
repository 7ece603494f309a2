package lf;

/** RxAndroid's main-thread Scheduler type under the name the app's request chains are written with. */
public abstract class b_2 extends kf.g_2 {
}
