package app.callback;

import app.home.tasks.ChatRemover;
import dialogs.ProcessingDialog;

import com.app.locator_official.ui.home.fragments.MessagesFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

/**
 * On true, hands every item in the adapter to ChatRemover, not only the selected ones. False does
 * nothing.
 */
public final class MessagesRefreshAction extends kg.j_2 implements jg.l_2 {
    public final MessagesFragment fragment;

    public MessagesRefreshAction(MessagesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override public Object b(Object p1) {
        if (((Boolean) p1).booleanValue()) {
            fragment.dialog = new ProcessingDialog(fragment.requireContext());
            fragment.dialog.show();
            HomeSharedViewModel viewModel = fragment.getViewModel();
            viewModel.getClass();
            com.google.common.collect.h_2.q(com.google.gson.internal.d_2.u(viewModel), null, new ChatRemover(viewModel, bg.i_2.N(fragment.adapter.items), null), 3);
            // The selection is cleared right after launching, not when removal finishes.
            fragment.adapter.clearSelection();
        }
        return ag.j_2.a;
    }
}
