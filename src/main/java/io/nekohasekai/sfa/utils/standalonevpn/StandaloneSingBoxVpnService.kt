/*
 * Runs the libbox command server inside an Android VpnService, driven by intents that carry a JSON
 * config and optional StartOptions. A start intent puts the service in the foreground, rewrites
 * parts of the config and hands it, with package overrides, to a single CommandServer. That server
 * calls back into the platform interface to open the TUN descriptor, protect sockets, find
 * connection owners and watch the physical default network. The handler inner class lets the
 * library stop or reload using the last stored config and options. stopAll tears everything down
 * and runs on stop intents, start failure, revocation and destruction.
 */
package io.nekohasekai.sfa.utils.standalonevpn

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.ProxyInfo
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.Process
import android.system.OsConstants
import android.util.Log

import androidx.core.app.NotificationCompat

import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.CommandServerHandler
import io.nekohasekai.libbox.ConnectionOwner
import io.nekohasekai.libbox.InterfaceUpdateListener
import io.nekohasekai.libbox.LocalDNSTransport
import io.nekohasekai.libbox.NeighborUpdateListener
import io.nekohasekai.libbox.NetworkInterfaceIterator
import io.nekohasekai.libbox.OverrideOptions
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.RoutePrefix
import io.nekohasekai.libbox.StringIterator
import io.nekohasekai.libbox.SystemProxyStatus
import io.nekohasekai.libbox.TunOptions
import io.nekohasekai.libbox.WIFIState
import io.nekohasekai.sfa.R

import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.InterfaceAddress
import java.util.Collections

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds at most one CommandServer and one TUN descriptor at a time; both stay null until the first
 * start and are reset to null by stopAll.
 */
class StandaloneSingBoxVpnService : VpnService() {
    
    private companion object {
        const val TAG = "StandaloneSingBoxVpn"
        const val NOTIFICATION_CHANNEL = "singbox_standalone_vpn"
        /**
         * Every startForeground call uses this id, so repeated starts replace the same
         * notification instead of adding new ones.
         */
        const val NOTIFICATION_ID = 45262
        /**
         * Passed to VpnService.Builder.setSession, which is the label the system shows for this
         * VPN.
         */
        const val SESSION_NAME = "sing-box-standalone"
    }
    
    /**
     * Created on the first start and reused by every reload, so reloads never start a second
     * server.
     */
    private var commandServer: CommandServer? = null
    /**
     * Holds the descriptor from the latest establish(); stopAll and serviceStop close it and set
     * it back to null.
     */
    private var fileDescriptor: ParcelFileDescriptor? = null
    
    // 配置和选项
    private var pendingConfigJson: String? = null
    /**
     * Config and options from the last start are kept so that serviceReload and RELOAD_CONFIG can
     * reuse them; a reload intent replaces only the config, never these options.
     */
    private var pendingOptions: StartOptions = StartOptions()
    
    // 命令处理器和平台接口
    private val handler = StandaloneCommandServerHandler()
    /**
     * Both the handler and the platform interface are inner classes, so library callbacks reach
     * this service's fields and methods such as protect and fileDescriptor.
     */
    private val platformInterface = StandalonePlatformInterface()
    
    // 默认网络回调映射
    private val defaultNetworkCallbacks = HashMap<InterfaceUpdateListener, ConnectivityManager.NetworkCallback>()

    // 主线程处理器和物理网络请求
    private val mainHandler: Handler by lazy {
        // Only the Android S and newer callback registration passes this handler, so on that path
        // network callbacks are delivered on the main looper.
        Handler(Looper.getMainLooper())
    }
    
    /**
     * Asks for a non-VPN, unrestricted network with internet access, so the interface monitor
     * follows the physical uplink rather than this service's own TUN.
     */
    private val physicalNetworkRequest: NetworkRequest by lazy {
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Publishes this instance through StandaloneSingBoxVpn.service; onDestroy clears it again.
        StandaloneSingBoxVpn.service = this
    }

    /**
     * Handles three cases in order: a STOP action, a RELOAD_CONFIG action, and otherwise a fresh
     * start. Every path returns START_NOT_STICKY, so the system does not recreate the service with
     * a null intent after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Handle stop request
        if (intent?.action == "io.nekohasekai.sfa.utils.standalonevpn.STOP") {
            // stopAll runs before stopSelf so the library service, server and descriptor are
            // closed right away.
            stopAll()
            stopSelf()
            return START_NOT_STICKY
        }

        // Handle config reload
        if (intent?.action == "io.nekohasekai.sfa.utils.standalonevpn.RELOAD_CONFIG") {
            // A reload neither calls startForeground nor changes the running flag; it keeps the
            // options from the previous start, and an error is only logged, leaving the current
            // state as it is.
            val cfg = intent?.getStringExtra("config_json")
            if (cfg != null && !cfg.isBlank()) {
                pendingConfigJson = cfg
                try {
                    LibboxBootstrap.ensureSetup(this)
                    startOrReloadInternal(cfg, pendingOptions)
                } catch (t: Throwable) {
                    Log.e(TAG, "reload failed", t)
                }
            } else {
                Log.e(TAG, "reload: missing config json")
            }
            return START_NOT_STICKY
        }

        val cfg = intent?.getStringExtra("config_json")
        // A start without a usable config only calls stopSelf; the resulting onDestroy then runs
        // stopAll.
        if (intent == null || cfg == null || cfg.isBlank()) {
            Log.e(TAG, "missing config json, stop self")
            stopSelf()
            return START_NOT_STICKY
        }

        // If the options extra is absent or cannot be read, default StartOptions are used.
        val options = readStartOptions(intent) ?: StartOptions()

        pendingConfigJson = cfg
        pendingOptions = options

        // 启动前台服务
        try {
            // A foreground failure is only logged, and the library is still started afterwards.
            startForegroundCompat(options)
        } catch (t: Throwable) {
            Log.e(TAG, "startForeground failed", t)
        }

        // 启动 sing-box 服务
        try {
            LibboxBootstrap.ensureSetup(this)
            startOrReloadInternal(cfg, options)
            // The running flag is set only after startOrReloadInternal returns; if it throws,
            // stopAll clears the flag and the service stops itself.
            StandaloneSingBoxVpn.markRunning(true)
        } catch (t: Throwable) {
            Log.e(TAG, "start sing-box service failed", t)
            stopAll()
            stopSelf()
            return START_NOT_STICKY
        }

        return START_NOT_STICKY
    }

    /**
     * On Android O and newer it first creates a low-importance channel, then posts an ongoing,
     * silent notification whose tap opens the app.
     */
    private fun startForegroundCompat(options: StartOptions) {
        val notificationTitle = options.notificationTitle
        val notificationText = options.notificationText

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NotificationManager::class.java)
            if (nm != null) {
                val channel = NotificationChannel(
                    NOTIFICATION_CHANNEL,
                    "sing-box standalone VPN",
                    NotificationManager.IMPORTANCE_LOW
                )
                nm.createNotificationChannel(channel)
            }
        }

        // FLAG_IMMUTABLE is added only from Android M, the first version that defines it.
        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                )

        // If the package has no launcher activity, the fallback is an empty intent restricted to
        // this package.
        val launchPendingIntent = PendingIntent.getActivity(
            this,
            0,
            packageManager.getLaunchIntentForPackage(packageName) ?: Intent().setPackage(packageName), // The app's launcher intent, to launch the app
            pendingFlags
        )

        val builder =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL).setContentTitle(notificationTitle)
                .setContentText(notificationText).setOngoing(true)
                .setShowWhen(false).setOnlyAlertOnce(true).setSmallIcon(R.drawable.ic_menu)
                .setCategory(NotificationCompat.CATEGORY_SERVICE).setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(launchPendingIntent)

        val notification = builder.build()

        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * Uses the type-safe overload on Android 13 and the deprecated one below it; the result is
     * null when the extra is missing.
     */
    private fun readStartOptions(intent: Intent): StartOptions? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("options", StartOptions::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("options")
        }
    }

    /**
     * 修正配置后启动或重载服务：
     * - TUN 入站 MTU 不超过 1500，使用 gvisor 栈，关闭 strict_route
     * - 将 DNS 策略设为 ipv4_only
     * - 走直连出站的 geosite-cn / geoip-cn 规则补上 clash_mode = rule
     * 配置解析失败时按原样使用。
     */
    private fun startOrReloadInternal(configJson: String, options: StartOptions) {
        // The whole rewrite runs inside runCatching, so invalid JSON or any error during patching
        // falls back to the unmodified configJson.
        val patchedJson = runCatching {
            val root = JSONObject(configJson)

            // Example: a tun inbound {"mtu":9000,"stack":"system","strict_route":true} becomes
            // {"mtu":1500,"stack":"gvisor","strict_route":false}. Other inbound types are left
            // alone, and a missing mtu reads as 0, so it stays missing.
            root.optJSONArray("inbounds")?.let { inbounds ->
                for (i in 0 until inbounds.length()) {
                    val inbound = inbounds.optJSONObject(i) ?: continue
                    if (inbound.optString("type") != "tun") continue
                    if (inbound.optInt("mtu", 0) > 1500) {
                        inbound.put("mtu", 1500)
                    }
                    if (inbound.optString("stack") != "gvisor") {
                        inbound.put("stack", "gvisor")
                    }
                    if (inbound.optBoolean("strict_route", false)) {
                        inbound.put("strict_route", false)
                    }
                }
            }

            // The strategy is set only when a dns object already exists; no dns block is added.
            root.optJSONObject("dns")?.put("strategy", "ipv4_only")

            // 收集直连出站的 tag
            val directTags = hashSetOf("direct")
            // The set starts with "direct" and adds the non-blank tag of each outbound whose type
            // is direct. Blank tags are never added, so a rule with no outbound field, which reads
            // as "", never matches.
            root.optJSONArray("outbounds")?.let { outbounds ->
                for (i in 0 until outbounds.length()) {
                    val outbound = outbounds.optJSONObject(i) ?: continue
                    if (outbound.optString("type") != "direct") continue
                    outbound.optString("tag").takeUnless { it.isBlank() }?.let { directTags.add(it) }
                }
            }

            val rules = root.optJSONObject("route")?.optJSONArray("rules")
            if (rules != null) {
                for (i in 0 until rules.length()) {
                    val rule = rules.optJSONObject(i) ?: continue
                    // Rules that already set clash_mode are skipped, so explicit values survive
                    // and running the patch again changes nothing.
                    if (rule.has("clash_mode")) continue
                    // rule_set may be a single string or an array, and either form matches when it
                    // names geosite-cn or geoip-cn.
                    val matchesCn = when (val ruleSet = rule.opt("rule_set")) {
                        is String -> ruleSet == "geosite-cn" || ruleSet == "geoip-cn"
                        is JSONArray -> (0 until ruleSet.length()).any { index ->
                            val tag = ruleSet.optString(index)
                            tag == "geosite-cn" || tag == "geoip-cn"
                        }
                        else -> false
                    }
                    // Example: with an outbound {"type":"direct","tag":"bypass"}, the rule
                    // {"rule_set":["geoip-cn"],"outbound":"bypass"} gains "clash_mode":"rule",
                    // while the same rule pointing at "proxy" stays unchanged.
                    if (matchesCn && rule.optString("outbound") in directTags) {
                        rule.put("clash_mode", "rule")
                    }
                }
            }

            root.toString()
        }.getOrDefault(configJson)

        // The server is created and started only once; later calls go straight to
        // startOrReloadService on the existing one.
        var server = commandServer
        if (server == null) {
            server = CommandServer(handler, platformInterface)
            server.start()
            commandServer = server
        }

        val overrideOptions = OverrideOptions()
        overrideOptions.autoRedirect = options.autoRedirect
        val includePackages = options.includePackages
        if (!includePackages.isNullOrEmpty()) {
            overrideOptions.setIncludePackage(StringArrayIter(includePackages.iterator()))
        }
        val excludePackages = options.excludePackages
        // The exclude list is applied only when there is no include list. Example: include ["a"]
        // with exclude ["b"] sends only "a"; exclude ["b"] alone sends "b".
        if (!excludePackages.isNullOrEmpty() && options.includePackages.isNullOrEmpty()) {
            overrideOptions.setExcludePackage(StringArrayIter(excludePackages.iterator()))
        }
        server.startOrReloadService(patchedJson, overrideOptions)
    }
    
    /**
     * 字符串迭代器适配器
     */
    class StringArrayIter(private val iter: Iterator<String>) : StringIterator {
        override fun len(): Int = 0 // iterator does not have size
        override fun hasNext(): Boolean = iter.hasNext()
        override fun next(): String = iter.next()
    }

    /**
     * 网络接口迭代器适配器
     */
    class InterfaceArrayIter(private val iter: Iterator<io.nekohasekai.libbox.NetworkInterface>) : NetworkInterfaceIterator {
        override fun hasNext(): Boolean = iter.hasNext()
        override fun next(): io.nekohasekai.libbox.NetworkInterface = iter.next()
    }
    
    /**
     * Produces "address/prefixLength". An IPv6 address is rebuilt from its raw bytes, which yields
     * an address without a scope id, so "fe80::1%wlan0" with prefix 64 becomes "fe80::1/64".
     */
    private fun toPrefix(address: InterfaceAddress): String {
        return if (address.address is Inet6Address) {
            "${InetAddress.getByAddress(address.address.address).hostAddress}/${address.networkPrefixLength.toInt()}"
        } else {
            "${address.address.hostAddress}/${address.networkPrefixLength.toInt()}"
        }
    }

    /**
     * Uses the supplied LinkProperties or queries them, and returns silently when there are no
     * link properties, no interface name, or no index. Example: wlan0 with index 30 leads to
     * updateDefaultInterface("wlan0", 30, false, false). Exceptions thrown by the listener are
     * swallowed.
     */
    private fun pushDefault(
        cm: ConnectivityManager,
        network: Network,
        listener: InterfaceUpdateListener,
        lp: LinkProperties? = null
    ) {
        val linkProps = lp ?: cm.getLinkProperties(network) ?: return
        val ifName = linkProps.interfaceName ?: return
        val index = runCatching { java.net.NetworkInterface.getByName(ifName)?.index ?: -1 }.getOrDefault(-1)
        if (index >= 0) runCatching { listener.updateDefaultInterface(ifName, index, false, false) }
    }

    
    /**
     * Picks the registration call by SDK level: Android S and newer track the best match for
     * physicalNetworkRequest; P to R use requestNetwork with the same request; older releases use
     * the system default network. A failure is swallowed, so the monitor then gets only its
     * initial push.
     */
    private fun registerDefaultNetworkCallback(
        cm: ConnectivityManager,
        callback: ConnectivityManager.NetworkCallback
    ) {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                cm.registerBestMatchingNetworkCallback(physicalNetworkRequest, callback, mainHandler)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                @Suppress("DEPRECATION") cm.requestNetwork(physicalNetworkRequest, callback)
            } else {
                @Suppress("DEPRECATION") cm.registerDefaultNetworkCallback(callback)
            }
        }
    }
    
    private fun buildAndEstablishTun(options: TunOptions): Int {
        // prepare returns a consent intent while the user has not approved this VPN; error() then
        // throws an IllegalStateException back to the library caller.
        val prepare = prepare(this)
        if (prepare != null) {
            error("android: missing vpn permission")
        }
        
        val builder = Builder()
            .setSession(SESSION_NAME)
            .setMtu(options.mtu)
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setMetered(false)
        }
        
        // allowBypass comes from the last start intent's options, not from the TunOptions passed
        // in.
        if (pendingOptions.allowBypass) {
            builder.allowBypass()
        }
        
        // 添加 IPv4 地址
        var inet4Address = options.inet4Address
        while (inet4Address.hasNext()) {
            val address = inet4Address.next()
            builder.addAddress(address.address(), address.prefix())
        }
        
        // 添加 IPv6 地址
        var inet6Address = options.inet6Address
        while (inet6Address.hasNext()) {
            val address = inet6Address.next()
            builder.addAddress(address.address(), address.prefix())
        }
        
        // DNS, routes and per-app rules are added only when autoRoute is set; otherwise the TUN
        // gets only its addresses and MTU.
        if (options.autoRoute) {
            builder.addDnsServer(options.dnsServerAddress.value)
            
            // 添加路由
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                addRoutesTiramisu(builder, options)
            } else {
                addRoutesLegacy(builder, options)
            }
            
            // 设置每应用 VPN 规则
            applyPerAppRules(builder, options)
        }
        
        // 设置 HTTP 代理
        if (options.isHTTPProxyEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val proxyServer = options.httpProxyServer
            val proxyPort = options.httpProxyServerPort
            val bypassDomains = options.getHTTPProxyBypassDomain()
            
            builder.setHttpProxy(ProxyInfo.buildDirectProxy(
                proxyServer, 
                proxyPort, 
                drainStrings(bypassDomains)
            ))
        }
        
        // 建立 VPN 连接
        val pfd = builder.establish()
        if (pfd != null) {
            fileDescriptor = pfd
            return pfd.fd
        } else {
            error("android: the application is not prepared or is revoked")
        }
    }
    
    /**
     * Consumes the iterator, so calling it again on the same iterator returns an empty list.
     */
    private fun drainStrings(iterator: StringIterator): List<String> {
        val list = mutableListOf<String>()
        while (iterator.hasNext()) {
            list.add(iterator.next())
        }
        return list
    }
    
    /**
     * An empty list for a family adds that family's default route. Example: no IPv6 ranges yields
     * "::/0", so all IPv6 traffic enters the TUN.
     */
    private fun addRoutesLegacy(builder: Builder, options: TunOptions) {
        // IPv4 路由
        val inet4Route = options.inet4RouteRange
        var hasInet4 = false
        while (inet4Route.hasNext()) {
            val route = inet4Route.next()
            builder.addRoute(route.address(), route.prefix())
            hasInet4 = true
        }
        if (!hasInet4) {
            builder.addRoute("0.0.0.0", 0)
        }
        
        // IPv6 路由
        val inet6Route = options.inet6RouteRange
        var hasInet6 = false
        while (inet6Route.hasNext()) {
            val route = inet6Route.next()
            builder.addRoute(route.address(), route.prefix())
            hasInet6 = true
        }
        if (!hasInet6) {
            builder.addRoute("::", 0)
        }
    }
    
    /**
     * Included routes, with the same default-route fallback, are added before the exclusions,
     * which then remove ranges from them.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun addRoutesTiramisu(builder: Builder, options: TunOptions) {
        // IPv4 路由包含
        val inet4RouteAddress = options.inet4RouteAddress
        var hasInet4 = false
        while (inet4RouteAddress.hasNext()) {
            val route = inet4RouteAddress.next()
            builder.addRoute(toIpPrefix(route))
            hasInet4 = true
        }
        if (!hasInet4) {
            builder.addRoute("0.0.0.0", 0)
        }
        
        // IPv6 路由包含
        val inet6RouteAddress = options.inet6RouteAddress
        var hasInet6 = false
        while (inet6RouteAddress.hasNext()) {
            val route = inet6RouteAddress.next()
            builder.addRoute(toIpPrefix(route))
            hasInet6 = true
        }
        if (!hasInet6) {
            builder.addRoute("::", 0)
        }
        
        // IPv4 路由排除
        val inet4RouteExcludeAddress = options.inet4RouteExcludeAddress
        while (inet4RouteExcludeAddress.hasNext()) {
            val route = inet4RouteExcludeAddress.next()
            builder.excludeRoute(toIpPrefix(route))
        }
        
        // IPv6 路由排除
        val inet6RouteExcludeAddress = options.inet6RouteExcludeAddress
        while (inet6RouteExcludeAddress.hasNext()) {
            val route = inet6RouteExcludeAddress.next()
            builder.excludeRoute(toIpPrefix(route))
        }
    }
    
    /**
     * A package that is not installed is logged and skipped, so one missing app does not make
     * establish fail.
     */
    private fun applyPerAppRules(builder: Builder, options: TunOptions) {
        // 包含的包
        val includePackage = options.includePackage
        while (includePackage.hasNext()) {
            val packageName = includePackage.next()
            try {
                builder.addAllowedApplication(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w(TAG, "addAllowedApplication: $packageName not found", e)
            }
        }
        
        // 排除的包
        val excludePackage = options.excludePackage
        while (excludePackage.hasNext()) {
            val packageName = excludePackage.next()
            try {
                builder.addDisallowedApplication(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w(TAG, "addDisallowedApplication: $packageName not found", e)
            }
        }
    }
    
    /**
     * Parses the prefix's address string into an InetAddress and pairs it with the prefix length.
     */
    private fun toIpPrefix(prefix: RoutePrefix): IpPrefix {
        return IpPrefix(InetAddress.getByName(prefix.address()), prefix.prefix())
    }
    
    inner class StandaloneCommandServerHandler : CommandServerHandler {
        /**
         * Closes the descriptor and stops the service; the onDestroy that follows runs stopAll for
         * the server.
         */
        override fun serviceStop() {
            runCatching { fileDescriptor?.close() }
            fileDescriptor = null
            stopSelf()
        }
        
        /**
         * Does nothing before any config is stored; otherwise it repeats the last start with the
         * stored config and options and only logs failures.
         */
        override fun serviceReload() {
            val cfg = pendingConfigJson ?: return
            try {
                startOrReloadInternal(cfg, pendingOptions)
            } catch (t: Throwable) {
                Log.e(TAG, "serviceReload failed", t)
            }
        }
        
        /**
         * Always reports the system proxy as unavailable and disabled; setSystemProxyEnabled is
         * ignored to match.
         */
        override fun getSystemProxyStatus(): SystemProxyStatus? {
            return SystemProxyStatus().apply {
                available = false
                enabled = false
            }
        }
        
        override fun setSystemProxyEnabled(isEnabled: Boolean) {
            // No-op
        }
        
        /**
         * Throws on a new thread after 200 ms; an uncaught exception there ends the process under
         * Android's default handler.
         */
        override fun triggerNativeCrash() {
            val runnable = Runnable {
                Thread.sleep(200)
                throw RuntimeException("debug native crash")
            }
            
            Thread(runnable).start()
        }
        
        override fun writeDebugMessage(message: String?) {
            if (message != null) {
                Log.d(TAG, message)
            }
        }
    }
    
    inner class StandalonePlatformInterface : PlatformInterface {
        override fun autoDetectInterfaceControl(fd: Int) {
            // VpnService.protect keeps this socket outside the VPN, so the library's own upstream
            // traffic does not loop back into the TUN.
            protect(fd)
        }
        
        override fun openTun(options: TunOptions): Int {
            return buildAndEstablishTun(options)
        }
        
        override fun usePlatformAutoDetectInterfaceControl(): Boolean {
            return true
        }
        
        override fun localDNSTransport(): LocalDNSTransport? {
            return null
        }
        
        /**
         * Returns an empty list, so no extra certificates are supplied from the platform.
         */
        override fun systemCertificates(): StringIterator {
            return StringArrayIter(emptyList<String>().iterator())
        }
        
        override fun useProcFS(): Boolean {
            // Reports true below Android Q, where ConnectivityManager.getConnectionOwnerUid does
            // not exist.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        }
        
        override fun findConnectionOwner(
            ipProtocol: Int,
            sourceAddress: String,
            sourcePort: Int,
            destinationAddress: String,
            destinationPort: Int
        ): ConnectionOwner {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            
            val uid = connectivityManager.getConnectionOwnerUid(
                ipProtocol,
                InetSocketAddress(sourceAddress, sourcePort),
                InetSocketAddress(destinationAddress, destinationPort)
            )
            
            // An unknown owner throws instead of returning an empty owner.
            if (uid == Process.INVALID_UID) {
                error("android: connection owner not found")
            }
            
            // userName is the first package sharing the uid, or "" when there is none, while every
            // package name is passed through setAndroidPackageNames.
            return ConnectionOwner().apply {
                this.userId = uid
                val packageNames = packageManager.getPackagesForUid(uid)
                userName = packageNames?.firstOrNull() ?: ""
                
                if (packageNames == null) {
                    setAndroidPackageNames(StringArrayIter(emptyList<String>().iterator()))
                } else {
                    val iterator = packageNames.iterator()
                    setAndroidPackageNames(StringArrayIter(iterator))
                }
            }
        }
        
        /**
         * The callback is stored by listener before it is registered, so
         * closeDefaultInterfaceMonitor can find it even if registration failed. A validated
         * network pushes its interface; losing validation or the network sends ("", -1), which
         * clears the default.
         */
        override fun startDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        
            val cb = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = pushDefault(cm, network, listener)
        
                override fun onCapabilitiesChanged(
                    network: Network,
                    caps: NetworkCapabilities
                ) {
                    if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        pushDefault(cm, network, listener)
                    } else {
                        runCatching { listener.updateDefaultInterface("", -1, false, false) }
                    }
                }
        
                override fun onLinkPropertiesChanged(
                    network: Network,
                    lp: LinkProperties
                ) = pushDefault(cm, network, listener, lp)
        
                override fun onLost(network: Network) {
                    runCatching { listener.updateDefaultInterface("", -1, false, false) }
                }
            }
        
            defaultNetworkCallbacks[listener] = cb
        
            runCatching { registerDefaultNetworkCallback(cm, cb) }
        
            // Pushes the current active network at once, so the listener has a value before any
            // callback fires.
            cm.activeNetwork?.let { pushDefault(cm, it, listener) }
        }
        
        override fun closeDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
            // An unknown listener is a no-op; the entry is removed before unregistering, and an
            // unregister failure is swallowed.
            val cb = defaultNetworkCallbacks.remove(listener) ?: return
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        
            runCatching { cm.unregisterNetworkCallback(cb) }
        }
        
        /**
         * Matches each network known to ConnectivityManager with the Java interface of the same
         * name. Networks without link properties, capabilities or a matching interface are
         * skipped, and the result is empty when ConnectivityManager is unavailable.
         */
        override fun getInterfaces(): NetworkInterfaceIterator {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        
            val javaNiList: List<java.net.NetworkInterface> =
                runCatching { Collections.list(java.net.NetworkInterface.getNetworkInterfaces()) }
                    .getOrElse { emptyList() }
        
            val out = mutableListOf<io.nekohasekai.libbox.NetworkInterface>()
        
            if (cm != null) {
                for (network in cm.allNetworks) {
                    val lp = cm.getLinkProperties(network) ?: continue
                    val caps = cm.getNetworkCapabilities(network) ?: continue
        
                    val ifname = lp.interfaceName
                    val ni = javaNiList.find { it.name == ifname } ?: continue
        
                    val boxIf = io.nekohasekai.libbox.NetworkInterface().apply {
                        name = lp.interfaceName
        
                        // DNS Server
                        val dnsServers = lp.dnsServers.mapNotNull { it.hostAddress }
                        setDNSServer(StringArrayIter(dnsServers.iterator()))
        
                        // Type: 0 = WIFI, 1 = 蜂窝, 2 = 以太网, 3 = 其他
                        type = when {
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 0
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 1
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 2
                            else -> 3
                        }
        
                        index = ni.index
        
                        // MTU
                        runCatching { mtu = ni.mtu }
        
                        // IP Prefix 列表
                        setAddresses(StringArrayIter(
                            ni.interfaceAddresses
                                .map { this@StandaloneSingBoxVpnService.toPrefix(it) }
                                .iterator()
                        ))
        
                        // flags
                        var flags = 0
                        // UP and RUNNING come from the internet capability, not from the
                        // interface's own state. Example: a Wi-Fi network with internet that
                        // supports multicast gets IFF_UP|IFF_RUNNING|IFF_MULTICAST.
                        if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            flags = flags or (OsConstants.IFF_UP or OsConstants.IFF_RUNNING)
                        }
                        if (ni.isLoopback) flags = flags or OsConstants.IFF_LOOPBACK
                        if (ni.isPointToPoint) flags = flags or OsConstants.IFF_POINTOPOINT
                        if (ni.supportsMulticast()) flags = flags or OsConstants.IFF_MULTICAST
                        this.flags = flags
        
                        // Metered
                        metered = !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                    }
        
                    out.add(boxIf)
                }
            }
        
            return InterfaceArrayIter(out.iterator())
        }


        /**
         * Gives fixed answers, and the DNS cache, Wi-Fi state, neighbor, interface-registration
         * and notification callbacks below do nothing.
         */
        override fun underNetworkExtension(): Boolean = false
        
        override fun includeAllNetworks(): Boolean = false
        
        override fun clearDNSCache() {
        }
        
        override fun readWIFIState(): WIFIState? {
            return null
        }
        
        override fun startNeighborMonitor(listener: NeighborUpdateListener?) {
            // No-op
        }
        
        override fun closeNeighborMonitor(listener: NeighborUpdateListener?) {
            // No-op
        }
        
        override fun registerMyInterface(name: String?) {
            // No-op
        }
        
        override fun sendNotification(notification: io.nekohasekai.libbox.Notification) {
        }
    }
    
    override fun onBind(intent: Intent?): IBinder? {
        // A null intent is replaced by an empty one; VpnService.onBind returns a binder only for
        // its SERVICE_INTERFACE action, so an empty intent gets null.
        return super.onBind(intent ?: Intent())
    }
    
    override fun onRevoke() {
        // Called when the user revokes VPN consent or another VPN takes over; teardown then
        // follows the same path as a stop intent.
        stopAll()
        stopSelf()
    }
    
    override fun onDestroy() {
        stopAll()
        // The static reference is cleared only after stopAll, so it stays set while teardown runs.
        StandaloneSingBoxVpn.service = null
        super.onDestroy()
    }
    
    /**
     * Each step has its own runCatching, so one failure does not skip the rest. All fields are
     * null-checked, so calling it twice, as onRevoke followed by onDestroy does, is harmless.
     */
    private fun stopAll() {
        StandaloneSingBoxVpn.markRunning(false)
        
        // The library service is closed before the server itself, and both happen before the
        // descriptor is closed.
        runCatching { 
            commandServer?.closeService() 
        }.onFailure { 
            Log.w(TAG, "closeService failed", it) 
        }
        
        runCatching { 
            commandServer?.close() 
        }.onFailure { 
            Log.w(TAG, "command server close failed", it) 
        }
        commandServer = null

        runCatching {
            fileDescriptor?.close()
        }.onFailure {
            Log.w(TAG, "close fd failed", it)
        }
        fileDescriptor = null

        runCatching {
            // Android N and newer use STOP_FOREGROUND_REMOVE; older releases use the boolean
            // overload, and both remove the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            } else {
                @Suppress("DEPRECATION") stopForeground(true)
            }
        }
    }
}
