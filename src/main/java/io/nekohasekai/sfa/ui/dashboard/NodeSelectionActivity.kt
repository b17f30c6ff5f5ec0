/*
 * Shows VPN nodes in a local HTML page inside a WebView and handles the page's requests to pick a
 * node, switch mode, or run latency tests. onCreate sets up the WebView and the AndroidBridge
 * object. onResume reads the stored selection and calls loadNodes, which shows cached nodes first
 * and then fetched ones; each time, updateWebView pushes the list into the page as a setNodeList
 * script. Picking a node saves it to Settings and returns its tag as the activity result. vpnNodes
 * and selectedNodeTag are shared by the page-load callback, the loading coroutine and the bridge
 * methods.
 */
package io.nekohasekai.sfa.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.data.NodeDataManager
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.database.VpnNode
import io.nekohasekai.sfa.databinding.ActivityNodeSelectionBinding
import io.nekohasekai.sfa.ui.shared.AbstractActivity
import io.nekohasekai.sfa.utils.NodeSpeedTester
import io.nekohasekai.sfa.utils.WebSafeAreaManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class NodeSelectionActivity : AbstractActivity<ActivityNodeSelectionBinding>() {

    companion object {
        private const val TAG = "NodeSelectionActivity"
        /**
         * Equal to RESULT_OK, so a caller can test for the standard success code.
         */
        const val RESULT_NODE_SELECTED = RESULT_OK
        const val EXTRA_SELECTED_NODE_TAG = "selected_node_tag"
    }

    private lateinit var nodeDataManager: NodeDataManager
    
    /**
     * Null when the stored tag is empty; updateWebView then sends an empty string as the
     * highlighted tag.
     */
    private var selectedNodeTag: String? = null
    /**
     * Replaced as a whole list, never changed in place. It is assigned on the IO dispatcher for
     * cached data and on Main for fetched data, and startSpeedTest reads it on IO.
     */
    private var vpnNodes: List<VpnNode> = emptyList()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.select_node_title)
        
        nodeDataManager = NodeDataManager(this)

        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        
        // 设置 WebChromeClient（不输出控制台日志）
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true marks every console message as handled, so page logs are dropped.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return true
            }
        }
        
        // 监听页面加载完成
        webView.webViewClient = object : WebViewClient() {
            // Nodes can arrive before the page finishes loading. Pushing them again here makes
            // sure the finished page receives the list, along with the current mode.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                
                // 注入安全区域
                view?.let { WebSafeAreaManager.injectToWebView(it, this@NodeSelectionActivity) }
                
                // 通知 JavaScript 当前模式
                val currentMode = Settings.vpnMode
                binding.webView.evaluateJavascript("setCurrentMode('$currentMode')", null)
                
                if (vpnNodes.isNotEmpty()) {
                    vpnNodes.size
                    updateWebView()
                }
            }
        }
        
        // 添加 JavaScript 接口
        webView.addJavascriptInterface(WebAppInterface(), "AndroidBridge")
        // addJavascriptInterface takes effect on the next page load, so both bridges must be
        // attached before loadLocalHtml.
        WebSafeAreaManager.attachJavascriptBridge(webView, this)
        WebSafeAreaManager.loadLocalHtml(webView, this, "node_selection.html")
        
        // 隐藏原生 UI
        binding.progressBar.visibility = View.GONE
        binding.statusText.visibility = View.GONE
        binding.nodeList.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a selection changed elsewhere is picked up before the list
        // is sent again.
        selectedNodeTag = Settings.selectedVpnNodeTag.takeIf { it.isNotEmpty() }
        
        // 每次页面恢复时重新加载节点（从上流动态获取）
        loadNodes()
    }
    
    /**
     * Cached nodes are shown at once if any exist. Non-empty fetched nodes replace them and are
     * saved to the cache. An empty fetch or an exception shows an error in the page only when no
     * nodes are shown yet; otherwise the cached list stays.
     */
    private fun loadNodes() {
        lifecycleScope.launch(Dispatchers.IO) {
            // 优先显示缓存的节点数据
            val cachedNodes = nodeDataManager.loadCachedNodes()
            
            if (cachedNodes.isNotEmpty()) {
                // 立即显示缓存的节点（优化空白期体验）
                vpnNodes = cachedNodes
                withContext(Dispatchers.Main) {
                    cachedNodes.size
                    updateWebView()
                }
            }
            
            // 然后在后台更新节点数据
            try {
                val freshNodes = nodeDataManager.fetchNodes()
                
                withContext(Dispatchers.Main) {
                    // 检查 Activity 是否仍然有效
                    if (isFinishing || isDestroyed) {
                        return@withContext
                    }
                    
                    if (freshNodes.isNotEmpty()) {
                        // 更新成功，使用新数据
                        vpnNodes = freshNodes
                        
                        // 保存到缓存
                        nodeDataManager.saveCachedNodes(freshNodes)
                        
                        updateWebView()
                        val nodeCount = freshNodes.size
                    } else {
                        // 如果没有获取到节点且没有缓存，显示错误
                        if (vpnNodes.isEmpty()) {
                            binding.webView.evaluateJavascript("showError('暂无可用节点')", null)
                            Log.w(TAG, "无可用节点")
                        } else {
                            // 有缓存数据，静默处理（不显示错误对话框）
                            val nodeCount = vpnNodes.size
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "加载节点失败", e)
                withContext(Dispatchers.Main) {
                    if (vpnNodes.isEmpty()) {
                        // 如果没有缓存数据，只显示 WebView 错误提示（不弹窗）
                        binding.webView.evaluateJavascript("showError('加载节点失败')", null)
                    } else {
                        // 有缓存数据时，不显示错误，继续显示已加载的节点
                        Log.d(TAG, "发生异常，保持显示已缓存的 ${vpnNodes.size} 个节点")
                    }
                }
            }
        }
    }
    
    /**
     * Each node becomes a JSON object with tag, type, server, serverPort and password. The array
     * is put inside a single-quoted JS literal that JSON.parse reads back. Backslashes are escaped
     * first so the backslashes added later are not doubled. Example: a tag written as a"b appears
     * in the JSON as a\"b, becomes a\\\"b in the script, the JS literal yields a\"b, and
     * JSON.parse returns a"b.
     */
    private fun updateWebView() {
        // 将节点数据转换为 JSON（使用 org.json）
        val jsonArray = org.json.JSONArray()
        vpnNodes.forEach { node ->
            val nodeJson = JSONObject().apply {
                put("tag", node.tag)
                put("type", node.type)
                put("server", node.server)
                put("serverPort", node.serverPort)
                put("password", node.password)
            }
            jsonArray.put(nodeJson)
        }
        val nodesJson = jsonArray.toString()
        
        // 转义 JSON 字符串，避免 JavaScript 字符串解析错误
        val jsonEscapeHelper = nodesJson
            .replace("\\", "\\\\")  // 转义反斜杠
            .replace("\"", "\\\"")  // 转义双引号
            .replace("'", "\\'")    // 转义单引号
            .replace("\n", "\\n")   // 转义换行符
            .replace("\r", "\\r")   // 转义回车符
        
        // Only single quotes are escaped in the selected tag, which is enough for the quoted
        // argument unless the tag contains backslashes or line breaks.
        val escapedNodes = selectedNodeTag?.replace("'", "\\'") ?: ""
        
        // 使用 setNodeList 统一渲染逻辑
        val script = "setNodeList(JSON.parse('$jsonEscapeHelper'), '$escapedNodes')"
        val nodeCount = vpnNodes.size
        binding.webView.evaluateJavascript(script, null)
    }
    
    /**
     * 转义 JavaScript 字符串中的特殊字符
     */
    private fun escapeJsString(str: String): String {
        // Same escaping as the node list plus tabs, used for single values put inside
        // single-quoted JS arguments. Backslashes are again replaced first.
        return str
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
    }
    
    /**
     * 调用 JavaScript 函数（带异常处理）
     */
    private fun callJavaScript(script: String) {
        // evaluateJavascript must run on the UI thread. Speed-test callbacks and the IO coroutine
        // call this, so the script is posted to Main, and any failure is logged with the script
        // text.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                binding.webView.evaluateJavascript(script) { }
            } catch (e: Exception) {
                Log.e(TAG, "执行 JS 失败: $script", e)
            }
        }
    }
    
    /**
     * JavaScript 接口类
     */
    inner class WebAppInterface {
        /**
         * Bridge methods are called on a WebView background thread, not the UI thread, so all
         * activity and UI work is moved to Main.
         */
        @JavascriptInterface
        fun onNodeSelected(tag: String) {
            // 使用协程处理，确保在主线程执行 UI 操作
            lifecycleScope.launch(Dispatchers.Main) {
                selectedNodeTag = tag
                // vpnMode 在点击模式按钮时已保存，这里不需要再保存
                Settings.selectedVpnNodeTag = tag
                
                // 显示提示
                Toast.makeText(this@NodeSelectionActivity, getString(R.string.node_switched, tag), Toast.LENGTH_SHORT).show()
                
                // 关闭页面
                setResult(RESULT_NODE_SELECTED, Intent().apply {
                    // The result is set before finish so the caller receives the chosen tag.
                    putExtra(EXTRA_SELECTED_NODE_TAG, tag)
                })
                finish()
            }
        }
        
        /**
         * Nothing happens when the mode is unchanged. "global" selects globalModeProfileId and any
         * other string selects proxyModeProfileId. A stored id of -1 leaves the current profile as
         * it is.
         */
        @JavascriptInterface
        fun onModeChanged(mode: String) {
            // 在 IO 线程处理，不阻塞 UI
            lifecycleScope.launch(Dispatchers.IO) {
                val oldMode = Settings.vpnMode
                
                if (mode != oldMode) {
                    Settings.vpnMode = mode
                    // 用户切换模式后，选中该模式对应的配置
                    val targetProfileId = if (mode == "global") {
                        Settings.globalModeProfileId
                    } else {
                        Settings.proxyModeProfileId
                    }
                    if (targetProfileId != -1L) {
                        Settings.selectedProfile = targetProfileId
                    }
                    // 显示提示（需要切换到主线程）
                    withContext(Dispatchers.Main) {
                        // Any mode other than "global" is reported as proxy mode.
                        val modeText = if (mode == "global") "全局模式" else "代理模式"
                        Toast.makeText(this@NodeSelectionActivity, "已切换到$modeText", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        
        /**
         * tagsJson must be a JSON array of strings. Only nodes in the current vpnNodes whose tag
         * is listed are tested, so unknown or repeated tags add nothing. An empty match still goes
         * to testNodesLatency, and its completion callback ends the test in the page.
         */
        @JavascriptInterface
        fun startSpeedTest(tagsJson: String) {
            // 使用协程在 IO 线程执行测速，避免阻塞 UI
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val jsonArray = JSONArray(tagsJson)
                    val tags = mutableListOf<String>()
                    for (i in 0 until jsonArray.length()) {
                        tags.add(jsonArray.getString(i))
                    }
                    
                    // 获取要测速的节点
                    val nodesToTest = vpnNodes.filter { node -> tags.contains(node.tag) }
                    
                    // 转换为 NodeInfo 格式
                    val nodeInfos = nodesToTest.map { node ->
                        NodeSpeedTester.NodeInfo(
                            node.tag,
                            node.server,
                            node.serverPort
                        )
                    }
                    
                    nodeInfos.size
                    
                    // 使用 NodeSpeedTester 测速
                    NodeSpeedTester.testNodesLatency(
                        nodeInfos,
                        { result ->
                            // 更新单个节点的延迟
                            val escapedTag = escapeJsString(result.tag)
                            // The tag is escaped for its quoted argument, while latency is
                            // inserted as a bare value.
                            callJavaScript("updateNodeLatency('$escapedTag', ${result.latency})")
                            result.tag
                            result.latency
                        },
                        {
                            // 测速完成
                            callJavaScript("finishSpeedTest()")
                        }
                    )
                } catch (e: Exception) {
                    Log.e(TAG, "测速失败", e)
                    // The page is told the test finished even on a parse failure, so it can leave
                    // its testing state.
                    callJavaScript("finishSpeedTest()")
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@NodeSelectionActivity, "测速失败: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
    
}
