/*
 * Finishes a friend-request attempt on the home screen. The fragment's youAreNotFriendDialog shows
 * a loading message for one second and is then dismissed. A null error leads to a success
 * ConfirmDialog. A non-null error is parsed into an ErrorCode, which picks the follow-up dialog.
 * The fragment must still be attached after the delay, because requireContext and getString are
 * called then.
 */
package app.callback

import api.ErrorCode
import com.app.locator_official.R
import com.app.locator_official.ui.home.fragments.HomeFragment
import dialogs.ConfirmDialog
import errors.parseResult
import kotlinx.coroutines.delay

suspend fun friendRequestCoroutine(error: Throwable?, homeFragment: HomeFragment) {
    if (error==null){
        val processModalDialog = homeFragment.youAreNotFriendDialog
        processModalDialog.showLoading(homeFragment.getString(R.string.istek_gonderili))
        delay(1000L)
        processModalDialog.dismiss()
        val confirmDialog =
            ConfirmDialog(
                homeFragment.requireContext(),
                homeFragment.getString(R.string.islem_basarili),
                homeFragment.getString(R.string.arkadaslik_isteginiz_basariyla_gonderildi),
                homeFragment.getString(R.string.tamam),
                callback = { it })
        confirmDialog.show()
    }else{
        val processModalDialog = homeFragment.youAreNotFriendDialog
        processModalDialog.showLoading(homeFragment.getString(R.string.basarisiz))
        delay(1000L)
        processModalDialog.dismiss()
        // The first element of parseResult is cast to ErrorCode, so any other type throws
        // ClassCastException. Only ADD_FRIEND_FAILED gets its own message; every other code goes
        // to the fragment's generic error dialog.
        when (error.parseResult().first as ErrorCode) {
            ErrorCode.ADD_FRIEND_FAILED -> {
                val confirmDialog =
                    ConfirmDialog(
                        homeFragment.requireContext(),
                        homeFragment.getString(R.string.hata),
                        homeFragment.getString(R.string.arkadaslik_isteginiz_henuz_kabul_edilmedi),
                        homeFragment.getString(R.string.tamam),
                        callback = { it })
                confirmDialog.show()
            }
            else -> {
                homeFragment.showErrorDialog()
            }
        }
    }}
