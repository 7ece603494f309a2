package app.register;

import com.app.locator_official.ui.register.RegisterViewModel;

import app.ui.listeners.MultiTypeCallback;
import app.ui.listeners.MultiCallback;

import app.api.model.RegisterResponse;

import app.fallback.ApiClientHolder;
import app.fallback.RegisterUserCallable;

import app.mappers.RegisterErrorMapper;

import app.request.UserRegistrationParams;

@fg.e_2(c = "com.app.locator_official.ui.register.RegisterViewModel$registerUser$1", f = "RegisterViewModel.kt", l = {}, m = "invokeSuspend")
public final class RegisterUserContinuation extends fg.g_2 implements jg.p_2 {
	public final UserRegistrationParams body;
	public final kf.h_2<RegisterResponse> responseSingle;
	public final RegisterViewModel viewModel;

	@Override
	public final Object h(Object obj) {
		ah.b_2.o(obj);
		RegisterViewModel registerViewModel = this.viewModel;
		ApiClientHolder apiClientHolder = registerViewModel.repository;
		UserRegistrationParams response = this.body;
		apiClientHolder.getClass();
		kg.i_2.f(response, "body");
		RegisterUserCallable callable = new RegisterUserCallable(apiClientHolder, response);
		uf.d_2 singleFromCallable = new uf.d_2<>(callable);
		RegisterErrorMapper registerErrorMapper = new RegisterErrorMapper(4, registerViewModel);
		uf.f_2 singleOnErrorReturn = new uf.f_2<>(singleFromCallable, registerErrorMapper);
		kf.h_2<RegisterResponse> single2 = this.responseSingle;
		RegisterUserFunction registerUserFunction = new RegisterUserFunction(single2, this.viewModel);
		uf.c_2 singleV = new uf.c_2<>(singleOnErrorReturn, registerUserFunction);
		kf.g_2 schedulerIo = yf.a_2.b;
		if (schedulerIo == null) {
			throw new NullPointerException("scheduler is null");
		}
		uf.h_2 singleSubscribeOn = new uf.h_2<>(singleV, schedulerIo);
		lf.b_2 schedulerMainThread = lf.a_2.a;
		if (schedulerMainThread == null) {
			throw new NullPointerException("scheduler == null");
		}
		kf.h_2 singleObserveOn = new uf.g_2<>(singleSubscribeOn, schedulerMainThread);
		RegisterViewModel registerViewModel2 = this.viewModel;
		MultiTypeCallback multiTypeCallback = new MultiTypeCallback(6, registerViewModel2);
		MultiCallback multiCallback = new MultiCallback(4, registerViewModel2);
		rf.b_2 consumerSingleObserver = new rf.b_2<>(multiTypeCallback, multiCallback);
		singleObserveOn.a(consumerSingleObserver);
		return ag.j_2.a;
	}

	public RegisterUserContinuation(RegisterViewModel registerViewModel, UserRegistrationParams userRegistrationParams, kf.h_2<RegisterResponse> single, dg.d_2<? super RegisterUserContinuation> continuation) {
		super(continuation);
		this.viewModel = registerViewModel;
		this.body = userRegistrationParams;
		this.responseSingle = single;
	}

	@Override
	public final dg.d_2<ag.j_2> a(Object obj, dg.d_2<?> continuation) {
		return (dg.d_2<ag.j_2>) (dg.d_2) new RegisterUserContinuation(viewModel, body, responseSingle, (dg.d_2) continuation);
	}

	@Override
	public final Object f(Object obj, Object obj2) {
		return ((RegisterUserContinuation) (Object) a(obj, (dg.d_2) obj2)).h(ag.j_2.a);
	}
}
