package app.location.tasks;

import ag.j_2;

import ah.b_2;

import android.location.Address;

import com.app.locator_official.ui.location.viewmodels.LocationViewModel;

import dg.d_2;

import fg.e_2;
import fg.g_2;

import java.util.List;
import java.util.Objects;

import jg.p_2;

import kg.i_2;

import sg.a0_2;

@e_2(c = "com.app.locator_official.ui.location.viewmodels.LocationViewModel$getUserLocation$1", f = "LocationViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserLocationTask extends g_2 implements p_2 {
    public final LocationViewModel viewModel;
    public final double latitude;
    public final double longitude;

    @Override
    public final Object h(Object obj) {
        b_2.o(obj);
        List<Address> fullAddressList;
        try {
            // With a limit of 1 the list holds at most one address and may be empty. The lookup
            // blocks the thread running this task.
            fullAddressList = viewModel.geocoder.getFromLocation(this.latitude, this.longitude, 1);
            i_2.c(fullAddressList);
        } catch (Exception e) {
            fullAddressList = null;
        }
        Objects.toString(fullAddressList);
        // Published directly from this task's thread. Unlike the API tasks, no scheduler is
        // involved.
        viewModel.userAddresses.j(fullAddressList);
        return j_2.a;
    }

    public UserLocationTask(LocationViewModel locationViewModel, double d, double d2, d_2<? super UserLocationTask> completion) {
        super(completion);
        this.viewModel = locationViewModel;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final d_2<j_2> a(Object obj, d_2<?> completion) {
        return (d_2<j_2>) (d_2) new UserLocationTask(viewModel, this.latitude, this.longitude, (d_2) completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((UserLocationTask) (Object) a((a0_2) obj, (d_2) obj2)).h(j_2.a);
    }
}
