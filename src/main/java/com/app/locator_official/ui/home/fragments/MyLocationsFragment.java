/*
 * Shows the saved places through AddressesAdapter, gives adding the first place and adding another
 * place their own click listeners, and observes one LiveData of AddressListViewModel. The model is
 * scoped to this fragment, not to the home activity. Each time the fragment resumes, onResume
 * shows the progress view and asks for the list again, and ResultListener reacts to whatever the
 * model posts.
 */
package com.app.locator_official.ui.home.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.AddressesAdapter;
import app.callback.ActionClickListener;
import app.callback.HiltMyLocationsFragment;
import app.callback.LocationPickedAction;
import app.callback.NavigationClickListener;
import kotlin.jvm.functions.Function1;
import app.ui.listeners.ResultListener;
import databinding.MyLocationsBinding;

import com.app.locator_official.ui.home.viewmodels.AddressListViewModel;

/**
 * My-locations tab of the home screen: the saved places (GET user/addresses, loaded each time the
 * tab shows, so a place saved or deleted meanwhile appears). Tap → pick location for that place;
 * "+" → pick location for a new one.
 */
public final class MyLocationsFragment extends HiltMyLocationsFragment {
    /** Read by the click listeners where R8 left the class initialisation check. */
    public static final int REQUEST_CODE = 0;

    public MyLocationsBinding binding;
    public final AddressesAdapter adapter = new AddressesAdapter();

    public final AddressListViewModel getViewModel() {
        // Scoped to this fragment, so every call returns the same model for as long as the
        // fragment instance lives.
        return new ViewModelProvider(this).get(AddressListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MyLocationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.locationsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.locationsList.setAdapter(adapter);
        LocationPickedAction onPicked = new LocationPickedAction(this);
        // The method reference adapts LocationPickedAction to the adapter's Function1, so a tapped
        // place is passed to it.
        adapter.onAddressClick = (Function1) onPicked::invoke;
        binding.bAddLocation.setOnClickListener(new ActionClickListener(1, this));
        binding.bAddFirstLocation.setOnClickListener(new NavigationClickListener(1, this));
        // addressesLiveData and errorEvent are one LiveData: the list or the error.
        getViewModel().addressesLiveData.observe(getViewLifecycleOwner(), new ResultListener(1, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown before every reload; nothing in this class hides it again.
        binding.progressView.setVisibility(View.VISIBLE);
        // onResume runs after onViewCreated, so binding is set and the observer is already
        // registered when the result arrives.
        getViewModel().getAddressList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment, which the pager can keep alive, does not hold on to the
        // destroyed views.
        binding = null;
    }
}
