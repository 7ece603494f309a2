/*
 * Callback for a yes/no answer on the messages screen; false does nothing. On true, it shows a
 * processing dialog stored in the fragment's dialog field. It launches a ChatRemover in the view
 * model's scope over every adapter item, selected or not, and then clears the selection.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import app.home.tasks.ChatRemover;
import dialogs.ProcessingDialog;

import com.app.locator_official.ui.home.fragments.MessagesFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MessagesRefreshAction extends Lambda implements Function1 {
    public final MessagesFragment fragment;

    public MessagesRefreshAction(MessagesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override public Object invoke(Object p1) {
        if (((Boolean) p1).booleanValue()) {
            fragment.dialog = new ProcessingDialog(fragment.requireContext());
            fragment.dialog.show();
            HomeSharedViewModel viewModel = fragment.getViewModel();
            viewModel.getClass();
            // toMutableList copies the items into a new list, so the remover does not hold the
            // adapter's own list.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatRemover(viewModel, CollectionsKt.toMutableList(fragment.adapter.items), null));
            fragment.adapter.clearSelection();
        }
        return Unit.INSTANCE;
    }
}
