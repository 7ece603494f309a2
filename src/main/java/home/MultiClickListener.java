/*
 * Click handler that chooses among four actions by an integer code fixed at construction: move the
 * home pager to page 2, open the terms web page through an ACTION_VIEW intent, cancel a dialog, or
 * close a sheet. The host is typed only as a context-menu listener, so each branch casts it to the
 * class it needs.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.premium.PremiumActivitySlider;

import dialog.ActionDialog;

import sheet.ActionSheet;

public final class MultiClickListener implements View.OnClickListener {
    // 0 - home, 1 - premium, 2 - dialog, 3 - sheet
    public final int activity;
    public final View.OnCreateContextMenuListener host;

    public MultiClickListener(View.OnCreateContextMenuListener host, int activity) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.activity) {
            case 0: {
                HomeBaseActivity homeActivity = (HomeBaseActivity) this.host;
                // SelectThirdTabAction checks the session before showing page 2.
                homeActivity.getActionRunner().run(homeActivity, new SelectThirdTabAction(homeActivity));
                return;
            }
            case 1: {
                Context slider = (PremiumActivitySlider) this.host;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://app.example/terms"));
                slider.startActivity(intent);
                return;
            }
            case 2: {
                ActionDialog actionDialog = (ActionDialog) this.host;
                actionDialog.cancel();
                return;
            }
            default: {
                ActionSheet actionSheet = (ActionSheet) this.host;
                actionSheet.close();
                return;
            }
        }
    }
}
