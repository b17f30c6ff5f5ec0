package io.nekohasekai.sfa.ui.main

import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import io.nekohasekai.sfa.R

/**
 * Stand-in for the customer chat, which runs on Crisp, an outside chat service this build does not
 * include: the screen only says so.
 */
class CrispChatActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setText(R.string.crisp_chat_unavailable)
            setPadding(48, 48, 48, 48)
        })
    }
}
