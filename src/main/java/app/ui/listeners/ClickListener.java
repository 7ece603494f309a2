/*
 * One click handler shared by several screens. kind picks the action, and target is cast to that
 * screen's type. The actions are: send the chat input, answer a confirm dialog with FALSE, switch
 * the home map type, or launch LocationIdsJob for the edited location's id. The others are: open
 * the terms page in a viewer, select the second premium option, or close registration when
 * skipping is allowed.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.location.EditLocationActivity;
import com.app.locator_official.ui.location.viewmodels.LocationViewModel;
import com.app.locator_official.ui.premium.PremiumActivityDark;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;
import com.app.locator_official.ui.register.RegisterActivity;

import java.util.ArrayList;

import databinding.ChatBinding;
import databinding.RegisterBinding;
import dialogs.ConfirmDialog;
import locationtasks.LocationIdsJob;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import util.DateHelper;

/** Shared click handler; {@link #kind} selects the screen and action. */
public final class ClickListener implements View.OnClickListener {
    /**
     * 0 is chat send, 1 confirm dialog, 2 home map, 3 location job, 4 terms page and 5 premium
     * option; any other value is the register screen.
     */
    public final int kind;
    /**
     * Cast to the screen type that kind selects; the constructor takes the target first and the
     * kind second.
     */
    public final View.OnCreateContextMenuListener target;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ChatActivity context = (ChatActivity) target;
                ChatBinding binding = context.binding;
                // Only text that is still non-empty after StringsKt.trim is sent.
                String message = StringsKt.trim((CharSequence) binding.messageInput.getText().toString()).toString();
                if (message.length() > 0) {
                    ChatBinding binding1 = context.binding;
                    // The input is cleared at once, so a second tap sends nothing until new text
                    // is typed.
                    binding1.messageInput.setText("");
                    // The current time, formatted like server timestamps, tags the outgoing
                    // message and the adapter row passed to fadeItem.
                    String currentDate = DateHelper.INSTANCE.serverFormat(false).format(Long.valueOf(System.currentTimeMillis()));
                    ChatAdapter adapter = context.adapter;
                    adapter.fadeItem(currentDate);
                    context.getViewModel().sendMessage(message, currentDate, null);
                    ChatBinding binding2 = context.binding;
                    binding2.messagesList.smoothScrollBy(0, 0);
                    // Input is disabled after sending, and this handler does not enable it again.
                    context.setInputEnabled(false);
                    Toast.makeText(context, "submit", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                ConfirmDialog context = (ConfirmDialog) target;
                // The callback gets FALSE before the dialog closes, so it runs while the dialog is
                // still showing.
                context.callback.invoke(Boolean.FALSE);
                context.dismiss();
                return;
            }
            case 2: {
                HomeFragment context = (HomeFragment) target;
                context.updateMapType(true);
                return;
            }
            case 3: {
                EditLocationActivity context = (EditLocationActivity) target;
                // A missing "id" extra gives 0, which is still sent as a one-element id list.
                int id = context.getIntent().getIntExtra("id", 0);
                LocationViewModel viewModel = context.getViewModel();
                ArrayList list = CollectionsKt.arrayListOf(new Integer[]{id});
                // The job runs in the view model's scope, so it is cancelled when that model is
                // cleared rather than when this screen closes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LocationIdsJob(viewModel, list, null));
                return;
            }
            case 4: {
                Context context = (PremiumActivityDark) target;
                // An implicit VIEW intent lets any installed handler open the page; if none is
                // installed, startActivity throws ActivityNotFoundException.
                Intent web = new Intent("android.intent.action.VIEW");
                web.setData(Uri.parse("https://legal.example/terms"));
                context.startActivity(web);
                return;
            }
            case 5: {
                PremiumActivityTwoOption2 context = (PremiumActivityTwoOption2) target;
                context.selectOption(2);
                return;
            }
            default: {
                RegisterActivity context = (RegisterActivity) target;
                RegisterBinding binding = context.binding;
                // Finishing happens only while the skip button is enabled, so taps routed here
                // while it is disabled do nothing.
                if (binding.bSkip.isEnabled()) {
                    context.finish();
                }
                return;
            }
        }
    }

    public ClickListener(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
