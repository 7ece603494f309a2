/*
 * Turns the login response from the registration call into a zip of three Singles: the response
 * itself, a Single supplied by the caller, and a premium-status request built from the view
 * model's locale check. BundleCursorHelper combines them into a Pair of the first two.
 */
package app.register;

import com.app.locator_official.ui.register.RegisterViewModel;

import app.api.model.LoginResponse;

import app.api.model.RegisterResponse;

import app.fallback.ApiClientHolder;

import app.request.PremiumParams;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;

public final class RegisterUserFunction implements Function {
	public final Object userSingle;
	public final Object viewModel;

	@Override
	public final Object apply(Object obj) {
		Single single2 = (Single) this.userSingle;
		RegisterViewModel registerViewModel = (RegisterViewModel) this.viewModel;
		LoginResponse loginResponse = (LoginResponse) obj;
		Callable callable = new UserCallable(loginResponse);
		Single singleFromCallable = Single.fromCallable(callable);
		ApiClientHolder apiClientHolder = registerViewModel.repository;
		boolean isPremium = registerViewModel.preferences.isTurkishLocale();
		// The flag is read twice. When it is true, the token is the current time in milliseconds
		// as text (12345 gives "12345"); otherwise the request carries null and false.
		String purchaseToken = registerViewModel.preferences.isTurkishLocale() ? String.valueOf(System.currentTimeMillis()) : null;
		PremiumParams premiumParams = new PremiumParams(purchaseToken, isPremium);
		Single<RegisterResponse> verifyPremium = apiClientHolder.api.setPremium(premiumParams);
		BundleCursorHelper zipFunction = new BundleCursorHelper(0);
		// These checks fail with a named message before zip is called.
		if (single2 == null) {
			throw new NullPointerException("source2 is null");
		}
		if (verifyPremium == null) {
			throw new NullPointerException("source3 is null");
		}
		return Single.zip(singleFromCallable, single2, verifyPremium, zipFunction);
	}

	public RegisterUserFunction(Object single, Object registerViewModel) {
		this.userSingle = single;
		this.viewModel = registerViewModel;
	}

}
