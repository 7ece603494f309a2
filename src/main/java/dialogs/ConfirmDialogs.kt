/*
 * Kotlin overloads that forward to the Java ConfirmDialog's nine-argument constructor. The first
 * form supplies defaults so callers pass only what differs. The second form takes its handler as
 * an untyped Function1 and always passes cancelable true. Both pass 0 as the last argument.
 */
package dialogs

import android.content.Context

/**
 * ConfirmDialog as the Kotlin callers write it, with named arguments: the Java class has only its
 * all-arguments constructor. No cancel text shows the close button; the dialog is cancelable.
 */
fun ConfirmDialog(
    context: Context,
    title: String,
    text: String,
    confirm: String,
    cancel: String? = null,
    drawableRes: Int = 0,
    cancelable: Boolean = true,
    callback: (Boolean) -> Unit = {}
): ConfirmDialog = ConfirmDialog(context, title, text, confirm, cancel, drawableRes, cancelable, callback, 0)

/** The same, with the confirm answer's handler named onConfirm (MultiClickListener.kt). */
fun ConfirmDialog(
    context: Context,
    title: String,
    text: String,
    confirm: String,
    cancel: String?,
    drawableRes: Int,
    onConfirm: Function1<*, *>
): ConfirmDialog {
    // onConfirm must accept a Boolean. The cast is not checked here, so a mismatch shows up only
    // when the dialog calls the handler.
    @Suppress("UNCHECKED_CAST")
    return ConfirmDialog(context, title, text, confirm, cancel, drawableRes, true, onConfirm as (Boolean) -> Unit, 0)
}
