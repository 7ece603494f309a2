/*
 * Runs the body of a registration coroutine. It builds an Rx chain that runs RegisterUserCallable
 * with the view model's repository and request body, maps the result through CallbackRouter,
 * flatMaps it into RegisterUserFunction's three-way zip, and hands the outcome to view-model
 * callbacks. create copies the captured view model, body and Single into a fresh instance, and
 * invoke runs it. The body returns Unit as soon as the chain is subscribed, without waiting for
 * the network.
 */
package app.register;

import com.app.locator_official.ui.register.RegisterViewModel;

import app.ui.listeners.MultiTypeCallback;
import app.ui.listeners.MultiCallback;

import app.api.model.RegisterResponse;

import app.fallback.ApiClientHolder;


import app.ui.handlers.CallbackRouter;

import app.request.UserRegistrationParams;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import app.fallback.RegisterUserCallable;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.ResultKt;

@DebugMetadata(c = "com.app.locator_official.ui.register.RegisterViewModel$registerUser$1", f = "RegisterViewModel.kt", l = {}, m = "invokeSuspend")
public final class RegisterUserContinuation extends fg.g_2 implements Function2<Object, Object, Object> {
	public final UserRegistrationParams body;
	public final Single<RegisterResponse> responseSingle;
	public final RegisterViewModel viewModel;

	@Override
	public final Object h(Object obj) {
		// Rethrows if the resumed value is a failed Result, before any request is built.
		ResultKt.throwOnFailure(obj);
		RegisterViewModel registerViewModel = this.viewModel;
		ApiClientHolder apiClientHolder = registerViewModel.repository;
		UserRegistrationParams response = this.body;
		// getClass() throws NullPointerException here if the repository is null, before anything
		// is subscribed.
		apiClientHolder.getClass();
		internal.Intrinsics.checkNotNullParameter(response, "body");
		RegisterUserCallable callable = new RegisterUserCallable(apiClientHolder, response);
		Single singleFromCallable = Single.fromCallable(callable);
		CallbackRouter registerErrorMapper = new CallbackRouter(4, registerViewModel);
		// The mapped value must be a LoginResponse, because RegisterUserFunction casts it to one.
		// An exception from the callable or the mapper skips the flatMap and reaches the error
		// callback.
		Single singleOnErrorReturn = singleFromCallable.map(registerErrorMapper);
		Single<RegisterResponse> single2 = this.responseSingle;
		RegisterUserFunction registerUserFunction = new RegisterUserFunction(single2, this.viewModel);
		Single singleV = singleOnErrorReturn.flatMap(registerUserFunction);
		Scheduler schedulerIo = Schedulers.io();
		if (schedulerIo == null) {
			throw new NullPointerException("scheduler is null");
		}
		// The callable and the map run on the io scheduler; observeOn then delivers success and
		// error on the main thread, so the callbacks may touch the UI.
		SingleSubscribeOn singleSubscribeOn = new SingleSubscribeOn<>(singleV, schedulerIo);
		Scheduler schedulerMainThread = AndroidSchedulers.mainThread();
		if (schedulerMainThread == null) {
			throw new NullPointerException("scheduler == null");
		}
		Single singleObserveOn = new SingleObserveOn<>(singleSubscribeOn, schedulerMainThread);
		RegisterViewModel registerViewModel2 = this.viewModel;
		MultiTypeCallback multiTypeCallback = new MultiTypeCallback(6, registerViewModel2);
		MultiCallback multiCallback = new MultiCallback(4, registerViewModel2);
		// The first consumer gets the zipped Pair and the second gets any error.
		singleObserveOn.subscribe(multiTypeCallback, multiCallback);
		return Unit.INSTANCE;
	}

	public RegisterUserContinuation(RegisterViewModel registerViewModel, UserRegistrationParams userRegistrationParams, Single<RegisterResponse> single, Continuation<? super RegisterUserContinuation> continuation) {
		super(continuation);
		this.viewModel = registerViewModel;
		this.body = userRegistrationParams;
		this.responseSingle = single;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation) new RegisterUserContinuation(viewModel, body, responseSingle, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Passes both arguments to a, casts the result back to this class and runs h, so each call
		// subscribes a new chain.
		return ((RegisterUserContinuation) (Object) a(obj, (dg.d_2) obj2)).h(Unit.INSTANCE);
	}
}
