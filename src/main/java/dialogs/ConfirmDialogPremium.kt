/*
 * Kotlin overloads that forward to the Java ConfirmDialog, filling the arguments they do not take
 * with fixed values: drawableRes 0, cancelable true and the trailing 0. The first form has no
 * cancel text.
 */
package dialogs

import android.content.Context

/**
 * ConfirmDialog as the paywalls' restore and the billing test screen write it, with named
 * arguments the Java class cannot take: info and okay (restore: callback gets the answer), or a
 * plain onDismiss (PurchaseUpdateCoroutine.kt). No cancel text shows the close button.
 */
fun ConfirmDialog(
    context: Context,
    title: String,
    info: String,
    okay: String,
    callback: (Boolean) -> Unit
): ConfirmDialog = ConfirmDialog(context, title, info, okay, null, 0, true, callback, 0)

/**
 * The Boolean answer is dropped: onDismiss runs whenever the dialog calls back, whatever the
 * answer was.
 */
fun ConfirmDialog(
    context: Context,
    title: String,
    info: String,
    okay: String,
    cancel: String? = null,
    onDismiss: () -> Unit
): ConfirmDialog = ConfirmDialog(context, title, info, okay, cancel, 0, true, { _: Boolean -> onDismiss() }, 0)
