/*
 * Shows the page at Settings.navigationUrl in a WebView and sends the back key to the WebView's
 * history before the activity. onViewCreated finds and configures the view, then registers the
 * back callback later through view.post. onResume and onPause switch that callback and the WebView
 * on and off, and onResume also reloads the page each time. onDestroyView removes the callback and
 * destroys the WebView, clearing both fields.
 */
package io.nekohasekai.sfa.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.WebSafeAreaManager

/**
 * 导航页面
 * 用于加载和显示WebView内容
 */
class NavigationFragment : Fragment(R.layout.fragment_navigation) {
    
    private var webView: WebView? = null
    private var onBackPressedCallback: OnBackPressedCallback? = null
    
    /**
     * 设置返回键处理
     * 使用 OnBackPressedCallback 统一处理返回键
     */
    private fun setupBackPressHandler() {
        // 创建返回键回调（初始状态跟随页面是否可见，只在页面可见时启用）
        onBackPressedCallback = object : OnBackPressedCallback(isResumed) {
            // With no history left, the callback disables itself before re-dispatching, so the
            // dispatcher hands the event to the next callback or the activity and not back to this
            // one. It then re-enables itself.
            override fun handleOnBackPressed() {
                // 处理返回键逻辑
                val webView = webView ?: return
                if (webView.canGoBack()) {
                    // WebView 可以返回，执行返回操作
                    webView.goBack()
                } else {
                    // WebView 无法返回，禁用回调后调用父 Activity 处理
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    // 重新启用回调（以便下次页面返回时还能使用）
                    isEnabled = true
                }
            }
        }
        
        // 将回调添加到 OnBackPressedDispatcher
        try {
            // Tied to viewLifecycleOwner, so the dispatcher also drops the callback when the view
            // is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback!!)
        } catch (e: Exception) {
            // 如果获取 dispatcher 失败，清理资源
            onBackPressedCallback = null
        }
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView?.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
            }
            
            // This plain client loads every link inside this WebView and only injects safe-area
            // data after each load.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // 注入安全区域数据
                    view?.let { WebSafeAreaManager.injectToWebView(it, requireContext()) }
                }
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 初始化 WebView
        webView = view.findViewById(R.id.webView)
        setupWebView()
        
        // 恢复 WebView 状态或加载 URL
        if (savedInstanceState != null) {
            // restoreState brings back the history saved by onSaveInstanceState, so the start URL
            // is not loaded again.
            webView?.restoreState(savedInstanceState)
        } else {
            val url = Settings.navigationUrl
            webView?.loadUrl(url)
        }
        
        // 设置返回键处理
        view.post {
            setupBackPressHandler()
        }
    }
    
    /**
     * The reload runs on every resume, including the first one right after onViewCreated's
     * loadUrl.
     */
    override fun onResume() {
        super.onResume()
        // 恢复 WebView
        webView?.onResume()
        // 启用返回键回调（页面可见时）
        onBackPressedCallback?.isEnabled = true
        // 重新加载页面，确保获取最新数据
        webView?.reload()
    }
    
    override fun onPause() {
        super.onPause()
        // 暂停 WebView
        webView?.onPause()
        // 禁用返回键回调（页面不可见时不处理返回键）
        onBackPressedCallback?.isEnabled = false
    }
    
    /**
     * The callback is removed before the WebView is destroyed, and the field is set to null so
     * later lifecycle calls skip it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 移除返回键回调
        try {
            onBackPressedCallback?.remove()
        } catch (e: Exception) {
        }
        onBackPressedCallback = null
        // 销毁 WebView 资源
        webView?.destroy()
        webView = null
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存 WebView 状态
        webView?.saveState(outState)
    }
}
