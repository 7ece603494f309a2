package app.home.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.fallback.ApiClientHolder;

import app.locator.callbacks.DispatchingCallback;

import jg.p_2;

import sg.a0_2;

@fg.e_2(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$getNumberLocation$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class NumberLocationLoader extends fg.g_2 implements p_2<Object, Object, Object> {
    public final HomeSharedViewModel viewModel;
    // Stored as given and passed straight to the API call on each run.
    public final String phone;

    public NumberLocationLoader(HomeSharedViewModel model, String phone, dg.d_2<? super NumberLocationLoader> continuation) {
        super(continuation);
        this.viewModel = model;
        this.phone = phone;
    }

    @Override
    public final dg.d_2<ag.j_2> a(Object obj, dg.d_2<?> completion) {
        // The view model and phone carry over, so every new instance queries the same number.
        return (dg.d_2<ag.j_2>) (dg.d_2) new NumberLocationLoader(this.viewModel, this.phone, (dg.d_2) completion);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((NumberLocationLoader) (Object) a((a0_2) scope, (dg.d_2) continuation)).h(ag.j_2.a);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        ah.b_2.o(obj);
        model = viewModel;
        String phoneNumber = phone;
        ApiClientHolder client = model.apiClientHolder;
        // getClass() throws NullPointerException here if the view model's client holder is null.
        client.getClass();
        kg.i_2.f(phoneNumber, "phone");
        Single request = client.api.getLocation(phoneNumber);
        kg.i_2.f(request, "<this>");
        kf.g_2 scheduler = yf.a_2.b;
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        uf.h_2 subscribed = new uf.h_2<>(request, scheduler);
        lf.b_2 mainThread = lf.a_2.a;
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        kf.h_2 single = new uf.g_2<>(subscribed, mainThread);
        // ListenerAdapter takes the success value and casts it to PersonLocationResponse in
        // accept, so any other response type fails there.
        single.a(new rf.b_2<>(new ListenerAdapter(model), new DispatchingCallback(3, model)));
        return ag.j_2.a;
    }
}
