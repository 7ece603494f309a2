package app.ui.handlers;

import android.app.Application;

import com.app.locator_official.ui.emergency.EmergencyViewModel;

import app.ui.callbacks.ResultConsumer;
import app.ui.listeners.MultiTypeCallback;

import jg.p_2;

@fg.e_2(c = "com.app.locator_official.ui.emergency.EmergencyViewModel$sendEmergency$1", f = "EmergencyViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendEmergencyCoroutine extends fg.g_2 implements p_2 {
    public final EmergencyViewModel viewModel;

    public SendEmergencyCoroutine(EmergencyViewModel emergencyViewModel, dg.d_2<? super SendEmergencyCoroutine> continuation) {
        super(continuation);
        this.viewModel = emergencyViewModel;
    }

    @Override
    public final dg.d_2<ag.j_2> a(Object obj, dg.d_2<?> continuation) {
        // Each call builds a fresh instance bound to the same view model.
        return (dg.d_2<ag.j_2>) (dg.d_2) new SendEmergencyCoroutine(this.viewModel, (dg.d_2) continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((SendEmergencyCoroutine) (Object) a((sg.a0_2) obj, (dg.d_2) obj2)).h(ag.j_2.a);
    }

    @Override
    public final Object h(Object obj) {
        ah.b_2.o(obj);
        Application context = this.viewModel.context;
        kg.i_2.f(context, "context");
        ResultConsumer resultConsumer = new ResultConsumer(4, context);
        uf.a_2 source = new uf.a_2<>(resultConsumer);
        EmergencyViewModel emergencyViewModel = this.viewModel;
        // Kind 0 selects the apply branch that reverse-geocodes the event's coordinates and sends
        // the location message. Changing it sends the event down the login-saving branch instead.
        CallbackRouter callback = new CallbackRouter(0, emergencyViewModel);
        uf.c_2 mapped = new uf.c_2<>(source, callback);
        // A missing scheduler throws NullPointerException before anything is subscribed.
        kf.g_2 ioScheduler = yf.a_2.b;
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        uf.h_2 subscribed = new uf.h_2<>(mapped, ioScheduler);
        lf.b_2 mainScheduler = lf.a_2.a;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        kf.h_2 observed = new uf.g_2<>(subscribed, mainScheduler);
        EmergencyViewModel emergencyViewModel1 = this.viewModel;
        // Success posts null to emergencyResult through ActionRouter kind 0. Errors go to
        // MultiTypeCallback kind 1.
        ActionRouter onSuccess = new ActionRouter(0, emergencyViewModel1);
        MultiTypeCallback onError = new MultiTypeCallback(1, emergencyViewModel1);
        // The body returns right after subscribing. Results arrive later through the callbacks,
        // not through this coroutine's return value.
        observed.a(new rf.b_2<>(onSuccess, onError));
        return ag.j_2.a;
    }
}
