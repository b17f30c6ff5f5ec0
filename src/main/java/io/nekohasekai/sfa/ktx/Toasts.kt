package io.nekohasekai.sfa.ktx

import android.content.Context
import android.widget.Toast

fun Context.showTextToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}
