package app.register;

import com.app.locator_official.ui.register.RegisterViewModel;

import app.api.model.LoginResponse;

import app.api.model.RegisterResponse;

import app.fallback.ApiClientHolder;

import app.request.PremiumParams;

import java.util.concurrent.Callable;

public final class RegisterUserFunction implements of.b_2, w8.o_2.a_2 {
	public final Object userSingle;
	public final Object viewModel;

	@Override
	public final Object apply(Object obj) {
		kf.h_2 single2 = (kf.h_2) this.userSingle;
		RegisterViewModel registerViewModel = (RegisterViewModel) this.viewModel;
		LoginResponse loginResponse = (LoginResponse) obj;
		Callable callable = new UserCallable(loginResponse);
		uf.d_2 singleFromCallable = new uf.d_2<>(callable);
		ApiClientHolder apiClientHolder = registerViewModel.repository;
		boolean isPremium = registerViewModel.preferences.isPremium();
		String purchaseToken = registerViewModel.preferences.isPremium() ? String.valueOf(System.currentTimeMillis()) : null;
		PremiumParams premiumParams = new PremiumParams(purchaseToken, isPremium);
		kf.h_2<RegisterResponse> verifyPremium = apiClientHolder.api.verifyPremium(premiumParams);
		BundleCursorHelper zipFunction = new BundleCursorHelper(0);
		if (single2 == null) {
			throw new NullPointerException("source2 is null");
		}
		if (verifyPremium == null) {
			throw new NullPointerException("source3 is null");
		}
		qf.a_2.a_3 zipper = new qf.a_2.a_3<>(zipFunction);
		return new uf.i_2<>(zipper, new kf.l_2[]{singleFromCallable, single2, verifyPremium});
	}

	public RegisterUserFunction(Object single, Object registerViewModel) {
		this.userSingle = single;
		this.viewModel = registerViewModel;
	}

	@Override
	public final void b(Object obj) {
		((y6.b_2) obj).e0();
	}
}
