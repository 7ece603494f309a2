package sg;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx's CoroutineScope under the name the app's coroutine bodies cast their receiver to. */
public interface a0_2 extends CoroutineScope {
}
