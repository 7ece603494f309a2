/*
 * Callback for a yes/no answer on the messages screen; false does nothing. On true, it shows a
 * processing dialog stored in the fragment's dialog field and collects the messages the adapter
 * marks as selected. It then launches a ChatRemover with that list in the view model's scope.
 * Finally it clears the adapter's selection.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import app.adapters.MessagesAdapter;
import app.api.model.MessageListResponse;
import app.home.tasks.ChatRemover;
import dialogs.ProcessingDialog;

import com.app.locator_official.ui.home.fragments.MessagesFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MessagesDialogAction extends Lambda implements Function1 {
    public final MessagesFragment fragment;

    public MessagesDialogAction(MessagesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override public Object invoke(Object p1) {
        if (((Boolean) p1).booleanValue()) {
            fragment.dialog = new ProcessingDialog(fragment.requireContext());
            fragment.dialog.show();
            HomeSharedViewModel viewModel = fragment.getViewModel();
            MessagesAdapter adapter = fragment.adapter;
            adapter.getClass();
            // Collect the messages whose position is marked as selected
            ArrayList arrayList = new ArrayList();
            // Items and selections are matched by position: the item at position 2 is kept only if
            // selections.get(2) equals Boolean.TRUE; false, null or any other value skips it.
            Iterator it = adapter.items.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // The counter can only go negative if it wraps past Integer.MAX_VALUE items, which
                // is reported as an index overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MessageListResponse.MessageListData messageListData = (MessageListResponse.MessageListData) next;
                if (internal.Intrinsics.areEqual(adapter.selections.get(index), Boolean.TRUE)) {
                    arrayList.add(messageListData);
                }
                index = nextIndex;
            }
            viewModel.getClass();
            // The remover gets the list built above rather than the adapter's own list, and the
            // work runs in the view model's scope, so it outlives this callback.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatRemover(viewModel, arrayList, null));
            // The selection is cleared right after launch, without waiting for the removal to
            // finish; the collected list no longer depends on the selection state.
            fragment.adapter.clearSelection();
        }
        return Unit.INSTANCE;
    }
}
