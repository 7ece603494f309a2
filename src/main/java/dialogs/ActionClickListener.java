package dialogs;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendsActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.location.EditLocationActivity;
import com.app.locator_official.ui.premium.PickerActivity;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;
import com.app.locator_official.ui.register.RegisterActivity;
import com.app.locator_official.ui.test.TestActivity;

import j9.j0_2;

import java.util.Locale;

import app.callback.ReviewFlowListener;

import kg.r;

import lb.j_2;
import lb.l_2;
import lb.y_2;

import qc.f_2;

import rc.g_2;
import rc.p_2;

import app.billing.OfferClickCoroutine;
import app.home.tasks.NumberLocationLoader;

import shared.IgnoreBooleanFunction;

import config.AppConfig;

/**
 * One listener class serves several screens. The kind decides how target is cast, so pairing a
 * kind with the wrong target throws ClassCastException on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    @Override
    public final void onClick(View v) {
        // Any kind outside 0 to 6 falls to the TestActivity handler.
        switch (kind) {

            case 0: {
                handle((ConfirmDialog) this.target, v);
                break;
            }

            case 1: {
                handle((FriendsActivity) this.target, v);
                break;
            }

            case 2: {
                handle((HomeFragment) this.target, v);
                break;
            }
            case 3: {
                handle((EditLocationActivity) this.target, v);
                break;
            }

            case 4: {
                handle((PickerActivity) this.target, v);
                break;
            }

            case 5: {
                handle((PremiumActivityTwoOption) this.target, v);
                break;
            }

            case 6: {
                handle((RegisterActivity) this.target, v);
                break;
            }

            default: {
                handle((TestActivity) this.target, v);
                break;
            }

        }
    }

    private void handle(ConfirmDialog confirmDialog, View view) {
        // Confirmation is reported before dismissing, so the callback runs while the dialog is
        // still showing.
        confirmDialog.callback.b(true);
        confirmDialog.dismiss();

    }

    private void handle(HomeFragment inst, View view) {
        // The review prompt wins only in review mode 1 and until isRateShown is set. Otherwise
        // registered users get a number search and everyone else is sent to registration.
        if (AppConfig.getInstance().getReviewMode() == 1 && !inst.getAppPreferences().sharedPreferences.getBoolean("isRateShown", false)) {
            Context context = inst.requireContext();
            Context applicationContext = context.getApplicationContext();
            // The application context is preferred so the review manager does not hold the
            // fragment's context. The given context is used when none is returned.
            Context context2 = applicationContext != null ? applicationContext : context;
            qc.i_2 manager = new qc.i_2(context2);

            f_2 reviewManager = new f_2(manager);

            // Request the in-app review flow from the Play Store service
            qc.i_2 managerImpl = reviewManager.a;
            g_2 logger = qc.i_2.c;
            logger.a("requestInAppReview (%s)", managerImpl.b);
            y_2 request;
            // Both branches yield a task, so the review listener below is attached whether or not
            // the Play Store service is reachable.
            if (managerImpl.a == null) {
                Object[] args = new Object[0];
                if (Log.isLoggable("PlayCore", 6)) {
                    g_2.b(logger.a, "Play Store app is either not installed or not the official version", args);
                }
                request = l_2.d(new qc.a_2());
            } else {
                j_2 taskSource = new j_2<>();
                p_2 connection = managerImpl.a;
                qc.g_2 requestTask = new qc.g_2(managerImpl, taskSource, taskSource);
                synchronized (connection.f) {
                    connection.e.add(taskSource);
                    taskSource.a.q(new j0_2(5, connection, taskSource));
                }
                synchronized (connection.f) {
                    // A prior count above zero means an earlier request already raised it, and
                    // that case is only logged.
                    if (connection.k.getAndIncrement() > 0) {
                        g_2 connectionLogger = connection.b;
                        Object[] args = new Object[0];
                        if (Log.isLoggable("PlayCore", 3)) {
                            g_2.b(connectionLogger.a, "Already connected to the service.", args);
                        }
                    }
                }
                rc.j_2 requestRunnable = new rc.j_2(connection, taskSource, requestTask);
                connection.a().post(requestRunnable);
                request = taskSource.a;
            }

            request.q(new ReviewFlowListener(reviewManager, inst));




        } else if (inst.getAppPreferences().isRegistered()) {
            String phone = inst.getPhoneNumber();

            // Parse and validate the number for the device's country
            ie.j_2 parsedCopy;
            // A parse failure and a number that fails validation both end as null and show the
            // invalid-number message.
            try {
                ie.f_2 instance = ie.f_2.b();
                // Numbers without a country prefix are read against the device's region.
                String locale =  Locale.getDefault().getCountry().toString();
                parsedCopy = instance.m(phone, locale);

                boolean validate = instance.h(parsedCopy);
                if (!validate) parsedCopy = null;


            } catch (Exception e) {
                parsedCopy = null;
            }

            if (parsedCopy == null) {



                    inst.showInvalidNumber();


            } else {


                inst.prepareSearch(false);
                HomeSharedViewModel model = inst.getSharedViewModel();

                com.google.common.collect.h_2.q(com.google.gson.internal.d_2.u(model), null, new NumberLocationLoader(model, phone, null), 3);



            }

        } else {
            inst.openRegistration();
        }



    }

    private void handle(EditLocationActivity inst, View view) {
        final var title = inst.getString(R.string.kayitli_adresi_sil);
        final var msg = inst.getString(R.string.kayitli_adresi_silmek_istediğine_emin_misin);
        final var buttonText = inst.getString(R.string.sil);
        final var cancelText = inst.getString(R.string.vazgec);
        final var callback = IgnoreBooleanFunction.INSTANCE;
        // Mask 96 sets bits 0x20 and 0x40, so the icon is forced to 0 and cancelable to TRUE. Bit
        // 0x10 is clear, so the cancel text stays. The confirm result is ignored.
        ConfirmDialog dialog = new ConfirmDialog(inst, title, msg, buttonText, cancelText,  0, null, callback, 96);
        dialog.show();

    }

    private void handle(PickerActivity inst, View view) {

        // Finishing after the start keeps the picker out of the back stack.
        inst.startActivity(new Intent(inst, PremiumActivityTwoOption2.class));
        inst.finish();

    }

    private void handle(PremiumActivityTwoOption inst, View view) {

        inst.closeWithCancel();
    }

    private void handle(RegisterActivity inst, View view) {

        inst.pickImageLauncher.a("image/*");
    }


    private void handle(FriendsActivity friendsActivity, View view) {
        friendsActivity.getOnBackPressedDispatcher().b();


    }


    private void handle(TestActivity testActivity, View view) {

        com.google.common.collect.h_2.q(r.f(testActivity), sg.j0_2.b, new OfferClickCoroutine(testActivity, null), 2);
    }

    /**
     * Activities, fragments and dialogs all implement View.OnCreateContextMenuListener, so one
     * field can hold any of them.
     */
    public ActionClickListener(View.OnCreateContextMenuListener view, int kind) {
        this.kind = kind;
        this.target = view;
    }
}
