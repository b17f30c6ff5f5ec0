package io.nekohasekai.sfa.ui.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import java.lang.reflect.ParameterizedType

/**
 * An activity whose content is the view binding class it names as its type argument: onCreate
 * inflates it (its static inflate(LayoutInflater)) and shows its root.
 */
abstract class AbstractActivity<Binding : Any> : ComponentActivity() {

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as Binding
        setContentView(bindingClass.getMethod("getRoot").invoke(binding) as View)
    }
}
