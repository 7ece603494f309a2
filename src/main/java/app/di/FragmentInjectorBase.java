package app.di;

import fragments.FragmentHook;
import app.callback.HomeAction;
import app.callback.MessagesInjector;

/**
 * Base of FragmentComponentImpl; it adds no members beyond its interfaces.
 */
public abstract class FragmentInjectorBase implements
        HomeAction,
        MessagesInjector,
        FragmentHook,
        ff.a_2.b_2,
        if_.a_2
{
}
