/*
 * Profile screen. It builds its view from activity_profile, attaches click handlers to four views
 * and watches two view models for results. The constructor registers three activity-result
 * launchers and sets up lazy holders for ProfileViewModel, EditProfileViewModel and a cache image
 * file. Each view model is built on first use from provider classes that hand over this activity's
 * store, factory and extras. onCreate binds the views, attaches observers and listeners, and then
 * shows the layout. Every onResume asks ProfileViewModel to reload, and the results reach the
 * screen through the observed LiveData.
 */
package com.app.locator_official.ui.profile;

import databinding.ActivityProfileBinding;

import lazy.Lazy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;

import com.app.locator_official.R;
import com.google.android.material.card.MaterialCardView;

import app.ui.listeners.MultiTypeCallback;
import app.ui.listeners.MultiCallback;
import app.ui.listeners.ScreenConsumer;
import app.ui.listeners.LoadResultConsumer;

import app.locator.callbacks.DispatchingCallback;

import app.ui.handlers.ActivityActionClickListener;

import app.home.tasks.ListenerAdapter;

import window.WindowHelper;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import functions.Supplier;

import home.NavClickListener;

import androidx.viewbinding.ViewBindings;

import shared.ActivityClickListener;

import java.io.File;
import java.io.IOException;

import internal.Intrinsics;
import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import common.BaseActivity;

import app.core2.UserPrefs;

public final class ProfileActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * GetContent takes a MIME-type string as input, and the picked content goes to the
     * MultiTypeCallback given at registration.
     */
    public final ActivityResultLauncher<String> pickImageLauncher;
    /**
     * Each StartActivityForResult launcher passes the started screen's ActivityResult to the
     * callback it was registered with.
     */
    public final ActivityResultLauncher<Intent> cropLauncher;
    public final ActivityResultLauncher<Intent> registerLauncher;
    /**
     * Holds a CacheFileSupplier, whose file is <cacheDir>/images/0.jpg.
     */
    public final Lazy cacheImageFile;
    public final ViewModelLazy profileViewModelLazy;
    public final ViewModelLazy editProfileViewModelLazy;
    /**
     * Assigned from outside this class and read through getPrefs, which throws while it is still
     * null.
     */
    public UserPrefs prefs;
    /**
     * Assigned in onCreate once every required child view is found, and null before that.
     */
    public ActivityProfileBinding binding;

    public ProfileActivity() {
        // All three launchers are registered while the object is constructed. AndroidX requires
        // registration before the activity reaches STARTED, and registering later would throw.
        ActivityResultLauncher<String> pickResultLauncher = registerForActivityResult(new GetContent(), new MultiTypeCallback(5, this));
        Intrinsics.checkNotNullExpressionValue(pickResultLauncher, "registerForActivityResul\u2026onPickImageCallback\n    )");
        this.pickImageLauncher = pickResultLauncher;
        ActivityResultLauncher<Intent> cropResultLauncher = registerForActivityResult(new StartActivityForResult(), new MultiCallback(3, this));
        Intrinsics.checkNotNullExpressionValue(cropResultLauncher, "registerForActivityResul\u2026his::onCropCallback\n    )");
        this.cropLauncher = cropResultLauncher;
        ActivityResultLauncher<Intent> registerResultLauncher = registerForActivityResult(new StartActivityForResult(), new ListenerAdapter(this));
        Intrinsics.checkNotNullExpressionValue(registerResultLauncher, "registerForActivityResul\u2026isterActivityResult\n    )");
        this.registerLauncher = registerResultLauncher;
        // Builds the cache file only when asked. getCacheDir needs the activity's base context,
        // which is attached after the constructor returns.
        final class CacheFileSupplier extends Lambda implements Supplier {
            public CacheFileSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return get();
            }

            public final Object get() {
                try {
                    // The path is fixed, so every call names the same file.
                    File file = new File(getCacheDir().getPath() + "/images/0.jpg");
                    File parentFile = file.getParentFile();
                    Intrinsics.checkNotNull(parentFile);
                    // mkdirs and createNewFile just return false when the directory or file
                    // already exists, so repeated calls still return the file.
                    parentFile.mkdirs();
                    file.createNewFile();
                    return file;
                } catch (IOException exception) {
                    // rethrow never returns; this throw only gives the compiler an exit from the
                    // catch block.
                    throw rethrow(exception);
                }
            }

            // Lets the checked exception propagate unchanged through get()
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        Supplier supplier = new CacheFileSupplier();
        this.cacheImageFile = new Lazy<File>(supplier);
        ProfileFactoryProvider profileFactoryProvider = new ProfileFactoryProvider(this);
        Supplier profileStoreProducer = new ProfileStoreProvider(this);
        Supplier profileExtrasProducer = new ProfileExtrasProvider(this);
        // ViewModelLazy creates the view model on the first getValue from the store, factory and
        // extras these suppliers give, and returns that same instance afterwards.
        this.profileViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), profileStoreProducer, profileFactoryProvider, profileExtrasProducer);
        EditProfileFactoryProvider editProfileFactoryProvider = new EditProfileFactoryProvider(this);
        Supplier editProfileStoreProducer = new EditProfileStoreProvider(this);
        Supplier editProfileExtrasProducer = new EditProfileExtrasProvider(this);
        // Built the same way with its own suppliers. Both view models live in this activity's
        // store, which keys them by class.
        this.editProfileViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EditProfileViewModel.class), editProfileStoreProducer, editProfileFactoryProvider, editProfileExtrasProducer);
    }

    /** The same as {@link #getProfileViewModel()}. */
    public final ProfileViewModel getViewModel() {
        return getProfileViewModel();
    }

    public final ProfileViewModel getProfileViewModel() {
        // The first call builds ProfileViewModel. After a configuration change the store returns
        // the existing instance instead.
        return (ProfileViewModel) this.profileViewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int id;
        super.onCreate(bundle);
        // Inflated without a parent; it becomes the content view only at the end of onCreate.
        View root = getLayoutInflater().inflate(R.layout.activity_profile, null, false);
        // id always holds the view being looked up. When a lookup returns null the method falls to
        // the bottom with that id, so a missing lFriends, for example, gives "Missing required
        // view with ID: " followed by lFriends's resource name.
        id = R.id.bSettings;
        LinearLayout bSettings = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bSettings);
        if (bSettings != null) {
            id = R.id.bTakePicture;
            MaterialCardView bTakePicture = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.bTakePicture);
            if (bTakePicture != null) {
                id = R.id.icEditProfile;
                ImageView icEditProfile = (ImageView) ViewBindings.findChildViewById(root, R.id.icEditProfile);
                if (icEditProfile != null) {
                    id = R.id.icPersonAddPerson;
                    ImageView icPersonAddPerson = (ImageView) ViewBindings.findChildViewById(root, R.id.icPersonAddPerson);
                    if (icPersonAddPerson != null) {
                        id = R.id.ivPerson;
                        ImageView ivPerson = (ImageView) ViewBindings.findChildViewById(root, R.id.ivPerson);
                        if (ivPerson != null) {
                            id = R.id.lEditInformaion;
                            LinearLayout lEditInformation = (LinearLayout) ViewBindings.findChildViewById(root, R.id.lEditInformaion);
                            if (lEditInformation != null) {
                                id = R.id.lFriends;
                                LinearLayout lFriends = (LinearLayout) ViewBindings.findChildViewById(root, R.id.lFriends);
                                if (lFriends != null) {
                                    id = R.id.profilePicture;
                                    MaterialCardView profilePicture = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.profilePicture);
                                    if (profilePicture != null) {
                                        id = R.id.tEditProfileTitle;
                                        TextView tEditProfileTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tEditProfileTitle);
                                        if (tEditProfileTitle != null) {
                                            // Reached only after all nine lookups above succeed.
                                            this.binding = new ActivityProfileBinding((FrameLayout) root, bSettings, bTakePicture, icEditProfile, icPersonAddPerson, ivPerson, lEditInformation, lFriends, tEditProfileTitle);
                                            WindowHelper.enableEdgeToEdge(this);
                                            ((EditProfileViewModel) this.editProfileViewModelLazy.getValue()).errorEvent.observe(this, new DispatchingCallback(4, this));
                                            // Like the EditProfileViewModel observer just above,
                                            // these use this activity as LifecycleOwner, so they
                                            // deliver only while it is at least STARTED and are
                                            // removed on destroy. message is the same LiveData as
                                            // ProfileViewModel's profile photo path.
                                            getProfileViewModel().message.observe(this, new ScreenConsumer(4, this));
                                            getProfileViewModel().loginResult.observe(this, new LoadResultConsumer(4, this));
                                            
                                            ActivityProfileBinding binding1 = this.binding;
                                            // binding was assigned just above, so this check and
                                            // the ones below pass here.
                                            if (binding1 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Listeners are attached before setContentView, so the
                                            // layout is never shown with a view that lacks its
                                            // handler.
                                            binding1.bTakePicture.setOnClickListener(new ActivityActionClickListener(this, 3));
                                            
                                            ActivityProfileBinding binding2 = this.binding;
                                            if (binding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            binding2.bSettings.setOnClickListener(new ActivityClickListener(this, 2));
                                            
                                            ActivityProfileBinding binding3 = this.binding;
                                            if (binding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            binding3.lEditInformation.setOnClickListener(new home.ActivityClickListener(this, 3));
                                            
                                            ActivityProfileBinding binding4 = this.binding;
                                            if (binding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            binding4.lFriends.setOnClickListener(new NavClickListener(this, 2));
                                            
                                            ActivityProfileBinding binding5 = this.binding;
                                            if (binding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The layout is shown last, once bindings, observers
                                            // and listeners are in place.
                                            setContentView(binding5.root);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, and id names that view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one after onCreate, so each
        // resume starts a fresh load. The results arrive through the LiveData observed in
        // onCreate.
        getProfileViewModel().refreshProfile();
    }

    /**
     * While prefs is unset this reports an uninitialized property. The throw null after it only
     * ends the method for the compiler.
     */
    public final UserPrefs getPrefs() {
        UserPrefs userPrefs = this.prefs;
        if (userPrefs != null) {
            return userPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    /** {@link #getPrefs()}: its premium flag decides whether the photo can be changed. */
    public final UserPrefs getAccessManager() {
        return getPrefs();
    }

    /** {@link #getPrefs()}: its premium flag decides whether the friends and edit rows open. */
    public final UserPrefs getSession() {
        return getPrefs();
    }
}
