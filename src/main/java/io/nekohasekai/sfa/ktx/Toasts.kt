/*
 * Shows short text toasts, from a string or a resource, optionally raised by a margin given in dp.
 */
package io.nekohasekai.sfa.ktx

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showTextToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT, bottomMarginDp: Int? = null) {
    val toast = Toast.makeText(this, text, duration)
    // A bottom margin lifts the toast above a bottom sheet's buttons.
    if (bottomMarginDp != null) {
        // The dp margin is scaled to pixels: 80 dp at density 2.75 gives 220 px.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, (bottomMarginDp * resources.displayMetrics.density).toInt())
    }
    toast.show()
}

fun Context.showTextToast(@StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) {
    showTextToast(getText(id), duration)
}
