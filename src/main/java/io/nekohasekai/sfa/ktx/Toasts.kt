package io.nekohasekai.sfa.ktx

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.showTextToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

fun Context.showTextToast(@StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) {
    showTextToast(getText(id), duration)
}
