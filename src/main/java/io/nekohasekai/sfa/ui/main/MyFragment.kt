/*
 * Runs the account area of the app as local HTML pages inside one WebView and connects those pages
 * to native account, order, payment and promotion calls. MyFragment switches pages by setting the
 * currentPageUrl key and calling WebSafeAreaManager.loadLocalHtml. That key decides whether the
 * back callback is enabled, whether the bottom navigation shows, and what onPageFinished pushes
 * into the page. The pages call native code through MyPageBridge, registered as the JavaScript
 * object Android. Most bridge methods move to the main thread, pick a token, run an AuthService
 * call in the fragment's lifecycleScope, and answer by evaluating a guarded call to a global page
 * function. The cached balances and the last pushed account identity live on the fragment, and the
 * bridge both reads and resets them.
 */
package io.nekohasekai.sfa.ui.main

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.database.AutoAccount
import io.nekohasekai.sfa.database.ManualAccount
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.databinding.FragmentMyBinding
import io.nekohasekai.sfa.utils.AuthService
import io.nekohasekai.sfa.utils.WebSafeAreaManager
import java.net.URLEncoder
import kotlinx.coroutines.launch
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

/**
 * Its fields are written on the main thread: by lifecycle callbacks, by coroutines in
 * lifecycleScope, and by bridge methods after they post to the main looper. The value-returning
 * bridge methods only read them, from the JavaScript thread.
 */
class MyFragment : Fragment() {

    /**
     * Public and lateinit because the bridge evaluates scripts through fragment.binding.myWebView.
     * Methods that may run before onCreateView check ::binding.isInitialized first.
     */
    lateinit var binding: FragmentMyBinding
    /**
     * Created disabled in setupBackPressedCallback and switched by updateBackPressedCallbackState.
     * It is null only until onCreateView reaches setupBackPressedCallback, and the ?. in
     * updateBackPressedCallbackState tolerates that.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Account id last pushed to the my page. An empty value forces the next updatePageContent call
     * to push; loadMyPage and the bridge's onLogout rely on this by clearing it.
     */
    private var lastUserUuid: String = ""
    /**
     * Manual login flag last pushed. It is compared with the current flag so that logging in or
     * out triggers a push even when the displayed id stays the same.
     */
    private var lastIsManualLoggedIn: Boolean = false
    /**
     * Wallet balance text from the last successful user info fetch. It is kept as the server's
     * string and quoted into the page unchanged. It reads "0.00" until the first fetch and again
     * after logout.
     */
    var lastWalletBalance: String = "0.00"
    /**
     * Commission balance text, cached the same way as lastWalletBalance. getPromotionStats also
     * parses it into a number for the promotion page.
     */
    var lastCommissionBalance: String = "0.00"
    /**
     * Trade number of the order last sent to checkout by continuePayment or onPay. onLogout clears
     * it.
     */
    var currentTradeNo: String = ""
    /**
     * Key of the page loaded in the WebView (my_page, login, transfer and so on), not a real URL.
     * Each load method sets it. isMainPage, the back callback, the bottom navigation and
     * onPageFinished all read it.
     */
    private var currentPageUrl: String = "my_page"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        binding = FragmentMyBinding.inflate(inflater, container, false)
        // setupWebView already loads the main page and calls updateBackPressedCallbackState. The
        // callback does not exist yet, so that call only updates the bottom navigation.
        // setupBackPressedCallback then creates the callback disabled, which matches the main page
        // being shown.
        setupWebView()
        setupBackPressedCallback()
        // The chat button is hidden here. The draggable button setup below wires its touch and
        // click handling but never changes its visibility.
        binding.fabCrispChat.visibility = View.GONE
        return binding.root
    }

    /**
     * Chooses the id to display. A manual account counts only while it is logged in; an auto
     * account counts whenever it has an id; a string resource fills in when neither does. Example:
     * a manual id with userLoggedIn false and an auto id of a1 gives a1.
     */
    private fun getDisplayUserUuid(): String {
        val manualAccount = Settings.manualAccount
        val autoAccount = Settings.autoAccount

        return when {
            manualAccount.userUuid.isNotEmpty() && manualAccount.userLoggedIn ->
                manualAccount.userUuid
            autoAccount.userUuid.isNotEmpty() ->
                autoAccount.userUuid
            else ->
                getString(R.string.account_id_value)
        }
    }

    /**
     * Builds, as one JSON string, the same five fields that updatePageContent passes to
     * initializeMyPage. The values come from the current account settings and the cached balances.
     */
    private fun initialPayload(): String {
        val accountId = getDisplayUserUuid()
        val manualAccount = Settings.manualAccount
        val isManualLoggedIn = manualAccount.userUuid.isNotEmpty() && manualAccount.userLoggedIn

        return JSONObject().apply {
            put("accountId", accountId)
            put("isManualLoggedIn", isManualLoggedIn)
            put("walletAmount", lastWalletBalance)
            put("commissionAmount", lastCommissionBalance)
            put("email", manualAccount.email)
        }.toString()
    }

    /**
     * A substring test, so any key containing my_page counts as the main page. The load methods in
     * this class set either that exact key or a different page name.
     */
    private fun isMainPage(): Boolean {
        return currentPageUrl.contains("my_page", ignoreCase = false)
    }

    /**
     * Calls AuthService.autoRegister in the fragment's lifecycleScope. On success it forces a push
     * of the account data so the page shows the new id. Failures and thrown exceptions are only
     * logged.
     */
    private fun performAutoRegister() {
        lifecycleScope.launch {
            try {
                val result = AuthService.autoRegister()
                result.fold(
                    onSuccess = { response ->
                        updatePageContent(forceRefresh = true)
                    },
                    onFailure = { error ->
                        Log.e("MyFragment", "Auto register failed", error)
                    }
                )
            } catch (e: Exception) {
                Log.e("MyFragment", "Error in performAutoRegister", e)
            }
        }
    }

    /**
     * The local pages and their bridge calls need JavaScript and DOM storage. The lint
     * suppressions cover enabling JavaScript and a touch listener that does not call performClick.
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        val webView = binding.myWebView

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            // Makes the WebView honour the page's viewport meta tag instead of laying out at the
            // screen width alone.
            useWideViewPort = true
        }

        // Installed before any page loads. The listener checks isMainPage when the finger lifts,
        // so it only acts on sub-pages.
        setupEdgeSwipeGesture(webView)

        // Objects added with addJavascriptInterface become visible to pages from the next load on.
        // Both bridges are therefore attached before loadLocalHtml below. The bridge keeps the
        // fragment so it can reach the WebView and the cached fields.
        webView.addJavascriptInterface(MyPageBridge(requireContext(), this), "Android")
        WebSafeAreaManager.attachJavascriptBridge(webView, requireContext())

        // onPageFinished reads currentPageUrl rather than its url argument. What it pushes
        // therefore depends on the page key set by whichever load method started this load.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Push the cached account and balance data into the freshly loaded page
                if (isMainPage()) {
                    // Forced because a fresh document holds none of the earlier values. A
                    // non-forced call would be skipped whenever the account is unchanged.
                    updatePageContent(forceRefresh = true)
                } else if (currentPageUrl == "transfer") {
                    updateTransferPageContent()
                }
            }
        }

        // currentPageUrl is set just after this call. That order works because onPageFinished
        // arrives later, on a following turn of the main thread.
        WebSafeAreaManager.loadLocalHtml(webView, requireContext(), "h5/my_page/index.html")
        currentPageUrl = "my_page"
        // The back callback is created afterwards, so this call disables nothing yet; it does show
        // the bottom navigation.
        updateBackPressedCallbackState()
    }

    /**
     * Turns a horizontal swipe that starts at either side edge of a sub-page into a return to the
     * main page. Both thresholds scale with screen density. At density 2.0 the edge band is 60 px
     * wide and the swipe must travel more than 120 px.
     */
    private fun setupEdgeSwipeGesture(webView: WebView) {
        val density = resources.displayMetrics.density
        val edgeThreshold = (30f * density).toInt()
        val swipeDistanceThreshold = (density * 60f).toInt()
        // The touch state lives in locals captured by the listener. They carry one gesture's down
        // position into its release.
        var downX = 0f
        var downY = 0f
        var startedFromEdge = false

        webView.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    // Both the left and the right band count. The width is read at touch time, so
                    // the band follows size changes.
                    startedFromEdge = downX < edgeThreshold || downX > webView.width - edgeThreshold
                    // Returning false lets the WebView still receive the whole gesture for
                    // scrolling and taps.
                    false
                }

                MotionEvent.ACTION_UP -> {
                    // Checked only when the finger lifts, and never on the main page, where the
                    // back callback is disabled as well.
                    if (startedFromEdge && !isMainPage()) {
                        val deltaX = event.x - downX
                        val deltaY = event.y - downY
                        // The move must be long and mostly horizontal. Example at density 2.0:
                        // down at x=20 and up at x=200 with 40 px of vertical drift gives deltaX
                        // 180, which beats both 120 and 60, so the main page loads. The same swipe
                        // with 130 px of drift fails, because 180 is not above 195.
                        if (abs(deltaX) > swipeDistanceThreshold && abs(deltaX) > abs(deltaY) * 1.5f) {
                            loadMyPage()
                            // Returning true consumes the release, so the WebView does not receive
                            // it.
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }

                else -> false
            }
        }
    }

    /**
     * Lets the chat button be dragged within its parent while a plain tap still opens the chat.
     * Movement is measured in raw screen coordinates, which do not shift as the button itself
     * moves.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupDraggableCrispFab() {
        val fab = binding.fabCrispChat
        // A fixed 8 px threshold, not scaled by density. Travel at or below it in both directions
        // still counts as a tap.
        val touchSlopPx = 8f
        var downRawX = 0f
        var downRawY = 0f
        var downViewX = 0f
        var downViewY = 0f
        var dragging = false

        fab.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                // Returning true on down is needed to receive the move and up events of the same
                // gesture. The start positions of the finger and of the view are recorded here.
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    downViewX = view.x
                    downViewY = view.y
                    dragging = false
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - downRawX
                    val deltaY = event.rawY - downRawY
                    // Once the slop is crossed, dragging stays on until the next down resets it.
                    if (!dragging && (abs(deltaX) > touchSlopPx || abs(deltaY) > touchSlopPx)) {
                        dragging = true
                    }
                    if (dragging) {
                        val parentView = view.parent as View
                        // The new position is the start position plus the finger's travel, clamped
                        // so the button stays fully inside the parent. Example: a parent 1080
                        // wide, a button 150 wide, a start x of 900 and travel of +300 give 1200,
                        // clamped to 930.
                        view.x = (downViewX + deltaX).coerceIn(0f, (parentView.width - view.width).toFloat())
                        view.y = (downViewY + deltaY).coerceIn(0f, (parentView.height - view.height).toFloat())
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    if (!dragging) {
                        // A touch that never left the slop is a tap. performClick runs the click
                        // listener below, which opens the chat activity.
                        view.performClick()
                    }
                    true
                }

                else -> false
            }
        }

        fab.setOnClickListener {
            startActivity(Intent(requireContext(), CrispChatActivity::class.java))
        }
    }

    /**
     * Registered with viewLifecycleOwner, so the dispatcher drops it when the view is destroyed.
     * Each new view registers a new callback.
     */
    private fun setupBackPressedCallback() {
        // Starts disabled because the main page is shown first. While it is disabled, back presses
        // go to the dispatcher's other callbacks or to the activity.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // A second check on top of the enabled state. A back press on the main page never
                // reloads it.
                if (!isMainPage()) {
                    loadMyPage()
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback!!
        )
    }

    /**
     * Called after every change of currentPageUrl, so both the back callback and the bottom
     * navigation follow the current page.
     */
    private fun updateBackPressedCallbackState() {
        backPressedCallback?.isEnabled = !isMainPage()
        updateBottomNavVisibility()
    }

    private fun updateBottomNavVisibility() {
        // Looks the bar up in the host activity. The ?. calls skip the update when the fragment is
        // detached or the activity has no view with that id.
        activity?.findViewById<View>(R.id.nav_view)?.visibility = if (isMainPage()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Pushes the account id, the manual login flag, the cached balances and the email into the my
     * page through its initializeMyPage. The push is skipped before the view exists, and also when
     * nothing has changed since the last push unless forceRefresh is set.
     */
    fun updatePageContent(forceRefresh: Boolean = false) {
        if (!::binding.isInitialized) return

        val currentUserUuid = getDisplayUserUuid()
        val manualAccount = Settings.manualAccount
        val currentIsManualLoggedIn = manualAccount.userUuid.isNotEmpty() && manualAccount.userLoggedIn

        // Pushes when forced, when the displayed id or the manual login flag changed, or when
        // nothing has been pushed since the last reset. Example: onResume's delayed calls push
        // only if an account change happened between them.
        if (forceRefresh || currentUserUuid != lastUserUuid || currentIsManualLoggedIn != lastIsManualLoggedIn || lastUserUuid.isEmpty()) {
            // Recorded before the script runs. If the page has not defined initializeMyPage yet,
            // this push is lost and later non-forced calls skip. That is why onPageFinished forces
            // its push.
            lastUserUuid = currentUserUuid
            lastIsManualLoggedIn = currentIsManualLoggedIn

            // Each string goes through JSONObject.quote, which yields an escaped, double-quoted
            // literal, so quotes inside ids, balances or emails stay inside the string. The
            // boolean is inserted bare. The existence check turns the script into a no-op on any
            // page that lacks initializeMyPage.
            val js = """
                    (function() {
                        if (window.initializeMyPage) {
                            window.initializeMyPage({
                                accountId: ${JSONObject.quote(currentUserUuid)},
                                isManualLoggedIn: $currentIsManualLoggedIn,
                                walletAmount: ${JSONObject.quote(lastWalletBalance)},
                                commissionAmount: ${JSONObject.quote(lastCommissionBalance)},
                                email: ${JSONObject.quote(manualAccount.email)}
                            });
                        }
                    })();
                """.trimIndent()

            binding.myWebView.evaluateJavascript(js, null)
        }
    }

    /**
     * Gives the transfer page the cached balances. Unlike updatePageContent it has no change
     * detection and pushes on every call.
     */
    fun updateTransferPageContent() {
        if (!::binding.isInitialized) return
        
        val js = """
                (function() {
                    if (window.initializeTransferPage) {
                        window.initializeTransferPage({
                            walletAmount: ${JSONObject.quote(lastWalletBalance)},
                            commissionAmount: ${JSONObject.quote(lastCommissionBalance)}
                        });
                    }
                })();
            """.trimIndent()
        
        binding.myWebView.evaluateJavascript(js, null)
    }

    /**
     * Fetches user info for the active token. On success it caches both balances and forces a push
     * to the my page. With no token it returns silently, and a failure is only logged, so the
     * cached balances stay as they were.
     */
    internal fun checkUserInfo() {
        lifecycleScope.launch {
            try {
                val manualAccount = Settings.manualAccount
                val autoAccount = Settings.autoAccount
                
                // The token rule used throughout this file: the manual account's token while that
                // account is logged in and the token is non-empty, otherwise the auto account's
                // token, otherwise none.
                val token = when {
                    manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() -> {
                        manualAccount.userToken
                    }
                    autoAccount.userToken.isNotEmpty() -> {
                        autoAccount.userToken
                    }
                    else -> {
                        // return@launch ends the coroutine, not the enclosing function, which has
                        // already returned.
                        return@launch
                    }
                }
                
                // lifecycleScope is cancelled when the fragment is destroyed, so a reply arriving
                // after that is dropped.
                val result = AuthService.getUserInfo(token)
                result.fold(
                    onSuccess = { userInfo ->
                        val newBalance = userInfo.balance
                        val newCommissionBalance = userInfo.commissionBalance
                        lastWalletBalance = newBalance
                        lastCommissionBalance = newCommissionBalance
                        updatePageContent(forceRefresh = true)
                    },
                    onFailure = { error ->
                        Log.e("MyFragment", "User info check failed", error)
                    }
                )
            } catch (e: Exception) {
                Log.e("MyFragment", "Error in checkUserInfo", e)
            }
        }
    }

    /**
     * Returns to the main page. The last pushed identity is cleared so the next updatePageContent
     * call pushes even without force. onPageFinished also forces a push once the page has loaded.
     */
    fun loadMyPage(forceRefresh: Boolean = false) {
        currentPageUrl = "my_page"
        updateBackPressedCallbackState()
        // The key was set above before updateBackPressedCallbackState, so the callback is already
        // disabled and the bottom navigation is showing.
        lastUserUuid = ""
        lastIsManualLoggedIn = false

        WebSafeAreaManager.loadLocalHtml(binding.myWebView, requireContext(), "h5/my_page/index.html")
    }

    /**
     * Each sub-page loader follows the same order: check the binding, set the page key, update the
     * back handling and the bottom navigation, then load the page file. The binding check logs and
     * returns when a loader runs before onCreateView.
     */
    fun loadLoginPage() {
        if (!::binding.isInitialized) {
            Log.e("MyFragment", "Binding not initialized")
            return
        }
        // onPageFinished pushes nothing for the login key. The login page hears back only through
        // onLogin's scripts.
        currentPageUrl = "login"
        updateBackPressedCallbackState()
        WebSafeAreaManager.loadLocalHtml(binding.myWebView, requireContext(), "h5/login/index.html")
    }

    fun loadUserProfilePage() {
        if (!::binding.isInitialized) {
            Log.e("MyFragment", "Binding not initialized")
            return
        }
        // onPageFinished pushes nothing for this key. The bridge's getUserInfo is what fills
        // initializeUserProfile.
        currentPageUrl = "user_profile"
        updateBackPressedCallbackState()
        WebSafeAreaManager.loadLocalHtml(binding.myWebView, requireContext(), "h5/user_profile/index.html")
    }

    fun loadOrderListPage() {
        if (!::binding.isInitialized) {
            Log.e("MyFragment", "Binding not initialized")
            return
        }
        // The order list data comes from the bridge's fetchOrders through onOrdersFetched.
        currentPageUrl = "order_list"
        updateBackPressedCallbackState()
        WebSafeAreaManager.loadLocalHtml(binding.myWebView, requireContext(), "h5/order_list/index.html")
    }

    fun loadSubscriptionPage() {
        if (!::binding.isInitialized) {
            Log.e("MyFragment", "Binding not initialized")
            return
        }
        // The plan list comes from the bridge's fetchPlans, and payments start through onPay.
        currentPageUrl = "subscription"
        updateBackPressedCallbackState()
        WebSafeAreaManager.loadLocalHtml(binding.myWebView, requireContext(), "h5/subscription/index.html")
    }

    fun loadTicketListPage() {
        if (!::binding.isInitialized) {
            Log.e("MyFragment", "Binding not initialized")
            return
        }
        // The ticket list comes from the bridge's fetchTickets through onTicketsFetched.
        currentPageUrl = "ticket_list"
        updateBackPressedCallbackState()
        WebSafeAreaManager.loadLocalHtml(binding.myWebView, requireContext(), "h5/ticket_list/index.html")
    }

    fun loadTransferPage() {
        if (!::binding.isInitialized) {
            Log.e("MyFragment", "Binding not initialized")
            return
        }
        // The transfer key is the only sub-page key onPageFinished acts on; it calls
        // updateTransferPageContent for it.
        currentPageUrl = "transfer"
        updateBackPressedCallbackState()
        WebSafeAreaManager.loadLocalHtml(binding.myWebView, requireContext(), "h5/transfer/index.html")
    }

    fun loadPromotionPage() {
        if (!::binding.isInitialized) {
            Log.e("MyFragment", "Binding not initialized")
            return
        }
        // The bridge's openPromotionPage refreshes the invite code and count before calling this,
        // so the page reads fresh values.
        currentPageUrl = "promotion"
        updateBackPressedCallbackState()
        WebSafeAreaManager.loadLocalHtml(binding.myWebView, requireContext(), "h5/promotion/promotion.html")
    }

    /**
     * Tears the WebView down before the view goes away. It blanks and stops the page, swaps in an
     * empty client so a late onPageFinished cannot call back into this fragment, removes the
     * Android bridge, and finally destroys the WebView.
     */
    override fun onDestroyView() {
        val webView = binding.myWebView
        // Loading a blank page first ends the current document's scripts and timers before the
        // other teardown steps.
        webView.loadUrl("about:blank")
        webView.stopLoading()
        // A fresh client with no overrides drops the onPageFinished logic that reads this
        // fragment's state.
        webView.webViewClient = object : WebViewClient() {}
        webView.removeJavascriptInterface("Android")
        // destroy comes last because the WebView cannot be used after it; super.onDestroyView
        // follows.
        webView.destroy()
        super.onDestroyView()
    }

    /**
     * Public entry point for re-fetching balances. It only delegates to checkUserInfo.
     */
    fun refreshUserData() {
        checkUserInfo()
    }

    /**
     * Re-fetches balances each time the fragment resumes, then pushes now and again at 500, 1500
     * and 3000 ms. The delayed calls are not forced, so each pushes only if the displayed id or
     * the login state changed since the previous push. checkUserInfo forces its own push when the
     * balances arrive.
     */
    override fun onResume() {
        super.onResume()

        checkUserInfo()
        updatePageContent()
        // view?.postDelayed runs the action on the main thread. The ?. skips the scheduling when
        // no view exists.
        view?.postDelayed({ updatePageContent() }, 500)
        view?.postDelayed({ updatePageContent() }, 1500)
        view?.postDelayed({ updatePageContent() }, 3000)
    }

    class MyPageBridge(
        val context: Context,
        val fragment: MyFragment
    ) {

        /**
         * A handler on the main looper, used to leave the JavaScript thread. Inside coroutines,
         * which already run on the main thread, posting to it only defers the work to a later loop
         * turn.
         */
        val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Both links are filled by fetchHomeConfig from the server config. While the support link
         * is empty, openTelegram falls back; while the business link is empty,
         * openTelegramBusiness refuses.
         */
        var telegramLink: String = ""
        var telegramBusinessLink: String = ""

        /** The token of the signed-in account, null when there is none. */
        val userToken: String? get() = AuthService.getCurrentUserToken().ifEmpty { null }

        @JavascriptInterface
        fun onTicketClick(ticketId: String) {
            mainHandler.post {
                Toast.makeText(context, "工单详情功能开发中...", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Adds the stored invite code as an invitecode query parameter, URL-encoded as UTF-8. It
         * joins with & when the URL already contains ? and with ? otherwise. An empty URL or an
         * empty code returns the input unchanged. Example: dl/app?v=2 with code AB 12 gives
         * dl/app?v=2&invitecode=AB+12.
         */
        private fun appendInviteCodeToUrl(rawUrl: String): String {
            if (rawUrl.isEmpty()) return rawUrl
            val inviteCode = Settings.inviteCode
            if (inviteCode.isEmpty()) return rawUrl
            val separator = if (rawUrl.contains("?", ignoreCase = false)) "&" else "?"
            return "$rawUrl${separator}invitecode=${URLEncoder.encode(inviteCode, Charsets.UTF_8.name())}"
        }

        /**
         * Runs on the JavaScript thread and returns its value directly to the page's call, as the
         * other value-returning bridge methods do. It only reads settings.
         */
        @JavascriptInterface
        fun getWindowsDownloadUrl(): String {
            return appendInviteCodeToUrl(Settings.windowsDownloadUrl)
        }

        /**
         * Prefers the Android download URL and falls back to the navigation URL that
         * fetchHomeConfig stores. When both are empty the result is empty, because
         * appendInviteCodeToUrl returns empty input as it is.
         */
        @JavascriptInterface
        fun getDownloadUrl(): String {
            val androidDownloadUrl = Settings.androidDownloadUrl
            val navigationUrl = Settings.navigationUrl
            return appendInviteCodeToUrl(
                androidDownloadUrl.takeIf { it.isNotEmpty() } ?: navigationUrl
            )
        }

        /**
         * Returns the invite code only to a logged-in manual account that has an id. Auto accounts
         * and logged-out users get an empty string even when a code is stored.
         */
        @JavascriptInterface
        fun getPromotionId(): String {
            val manualAccount = Settings.manualAccount
            if (manualAccount.userLoggedIn && manualAccount.userUuid.isNotEmpty()) {
                val inviteCode = Settings.inviteCode
                if (inviteCode.isNotEmpty()) {
                    return inviteCode
                }
            }
            return ""
        }

        /**
         * Builds a small JSON text by hand for the promotion page. The count comes from Settings
         * and the reward from the cached commission balance.
         */
        @JavascriptInterface
        fun getPromotionStats(): String {
            val invitedCount = Settings.invitedCount
            // An unparseable balance becomes 0.0. Example: "12.50" with 3 invites gives
            // {"inviteCount":3,"rewardAmount":12.5}.
            val rewardAmount = fragment.lastCommissionBalance.toDoubleOrNull() ?: 0.0
            return "{\"inviteCount\":$invitedCount,\"rewardAmount\":$rewardAmount}"
        }

        @JavascriptInterface
        fun onForgotPassword() {
            mainHandler.post {
                Toast.makeText(context, "忘记密码功能开发中...", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Dispatches a page action name on the main thread. Several names share a target: user and
         * profile open the profile page, while service, contact and tg open the stored support
         * link. faq and coupon only show toasts.
         */
        @JavascriptInterface
        fun onAction(action: String) {
            mainHandler.post {
                when (action) {
                    "user" -> {
                        // The open*Page helpers post once more, so the page switch happens on a
                        // later main-loop turn, after this action returns.
                        openUserProfilePage()
                    }

                    "profile" -> {
                        openUserProfilePage()
                    }

                    "service" -> {
                        openTelegram()
                    }

                    "faq" -> {
                        Toast.makeText(
                            context,
                            R.string.faq,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    "coupon" -> {
                        Toast.makeText(
                            context,
                            R.string.redemption_coupon,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    "order" -> {
                        openOrderListPage()
                    }

                    "customerService" -> {
                        // Starts the same chat activity as the chat button, through the fragment.
                        fragment.startActivity(Intent(context, CrispChatActivity::class.java))
                    }

                    "contact" -> {
                        openTelegram()
                    }

                    "ticket" -> {
                        openTicketListPage()
                    }

                    "subscription" -> {
                        openSubscriptionPage()
                    }

                    "transfer" -> {
                        openTransferPage()
                    }

                    "promotion" -> {
                        openPromotionPage()
                    }

                    "login" -> {
                        openLoginPage()
                    }

                    "tg" -> {
                        openTelegram()
                    }

                    "tgBusiness" -> {
                        openTelegramBusiness()
                    }

                    else -> {
                        // Unknown action names show the app name as a toast and change nothing
                        // else.
                        Toast.makeText(context, R.string.app_name, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        /**
         * Takes a JSON text with email and password, logs in through AuthService, and reports back
         * to the login page. Malformed JSON makes the JSONObject constructor throw; the outer
         * catch then shows a toast and only resets the submit button.
         */
        @JavascriptInterface
        fun onLogin(loginInfo: String) {
            mainHandler.post {
                try {
                    val loginJson = JSONObject(loginInfo)
                    val email = loginJson.optString("email", "")
                    val password = loginJson.optString("password", "")

                    // A missing or empty field stops here with a toast, before any request is
                    // made.
                    if (email.isEmpty() || password.isEmpty()) {
                        Toast.makeText(context, "邮箱和密码不能为空", Toast.LENGTH_SHORT).show()
                        return@post
                    }

                    Toast.makeText(context, "登录中...", Toast.LENGTH_SHORT).show()

                    // Launched from inside the post, so the whole login flow, including the toasts
                    // and scripts in its callbacks, runs on the main thread.
                    fragment.lifecycleScope.launch {
                        try {
                            val result = AuthService.login(email, password)
                            result.fold(
                                onSuccess = { response ->
                                    fragment.updatePageContent(forceRefresh = true)
                                    val successJs = buildString {
                                        // onLoginSuccess receives the new user id as a quoted
                                        // string. The forced my page push just before it only
                                        // reaches a page that defines initializeMyPage.
                                        append("if (window.onLoginSuccess) { window.onLoginSuccess(")
                                        append(JSONObject.quote(response.userUuid))
                                        append("); }")
                                    }
                                    fragment.binding.myWebView.evaluateJavascript(successJs, null)
                                },
                                onFailure = { error ->
                                    Log.e("MyPageBridge", "Login failed", error)
                                    val rawMessage = error.message ?: "登录失败"
                                    val pendingVerificationMessage = "邮箱未验证，验证链接已发送，邮件可能需要 2-3 分钟才会到达。请在验证后退出登录，再重新登录。"
                                    val isPendingVerification = rawMessage.contains("过期天数不足") || rawMessage.contains("pending", ignoreCase = true)
                                    val errorMessage = when {
                                        // One known server message is replaced by a shorter one. A
                                        // pending-verification message (a fixed server phrase, or
                                        // "pending" in any letter case) becomes a longer
                                        // explanation shown as a long toast. Other messages pass
                                        // through unchanged. A message matching both tests takes
                                        // the first branch. The final text is shown under both the
                                        // email and the password field.
                                        rawMessage.contains("邮箱或密码错误") -> "账号或密码错误"
                                        isPendingVerification -> pendingVerificationMessage
                                        else -> rawMessage
                                    }
                                    Toast.makeText(
                                        context,
                                        errorMessage,
                                        if (isPendingVerification) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                                    ).show()
                                    val errorJsArgument = org.json.JSONObject.quote(errorMessage)
                                    fragment.binding.myWebView.evaluateJavascript(
                                        "if (typeof setButtonLoading === 'function') { setButtonLoading('loginSubmit', false); }",
                                        null
                                    )
                                    fragment.binding.myWebView.evaluateJavascript(
                                        "if (typeof showEmailError === 'function') { showEmailError($errorJsArgument); }",
                                        null
                                    )
                                    fragment.binding.myWebView.evaluateJavascript(
                                        "if (typeof showPasswordError === 'function') { showPasswordError($errorJsArgument); }",
                                        null
                                    )
                                }
                            )
                        } catch (e: Exception) {
                            // A thrown error gets a prefix plus the exception message, then goes
                            // through the same three page calls as a failed login: reset the
                            // button and show the text under both fields.
                            val errorMessage = "登录异常: ${e.message}"
                            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                            val errorJsArgument = org.json.JSONObject.quote(errorMessage)
                            fragment.binding.myWebView.evaluateJavascript(
                                "if (typeof setButtonLoading === 'function') { setButtonLoading('loginSubmit', false); }",
                                null
                            )
                            fragment.binding.myWebView.evaluateJavascript(
                                "if (typeof showEmailError === 'function') { showEmailError($errorJsArgument); }",
                                null
                            )
                            fragment.binding.myWebView.evaluateJavascript(
                                "if (typeof showPasswordError === 'function') { showPasswordError($errorJsArgument); }",
                                null
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Reached by a malformed login JSON. Unlike the request failures, this path
                    // does not fill the field error messages.
                    Log.e("MyPageBridge", "Failed to parse login info", e)
                    Toast.makeText(context, "解析登录信息失败", Toast.LENGTH_SHORT).show()
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof setButtonLoading === 'function') { setButtonLoading('loginSubmit', false); }",
                        null
                    )
                }
            }
        }

        /**
         * Clears both stored accounts, the fragment's cached identity, balances and trade number,
         * and the stored invite data. It then tells the dashboard and reloads the my page.
         * Settings are cleared first so that every later push carries logged-out values.
         */
        @JavascriptInterface
        fun onLogout() {
            mainHandler.post {
                try {
                    // Both accounts are replaced, so the manual and auto sessions end together,
                    // and the token rule finds neither old token.
                    Settings.manualAccount = ManualAccount()
                    Settings.autoAccount = AutoAccount()

                    Toast.makeText(context, "已退出登录", Toast.LENGTH_SHORT).show()

                    fragment.lastUserUuid = ""
                    fragment.lastIsManualLoggedIn = false
                    fragment.lastWalletBalance = "0.00"
                    fragment.lastCommissionBalance = "0.00"
                    fragment.currentTradeNo = ""
                    Settings.inviteCode = ""
                    Settings.invitedCount = 0

                    try {
                        // Find DashboardFragment via FragmentManager
                        val dashboardFragment = fragment.parentFragmentManager.fragments.find { it is DashboardFragment } as? DashboardFragment
                        // true is passed to refreshDashboardData. A missing dashboard is skipped
                        // by the ?., and any exception is only logged, so logout still completes.
                        dashboardFragment?.refreshDashboardData(true)
                    } catch (e: Exception) {
                        Log.w("MyPageBridge", "Failed to notify Dashboard", e)
                    }

                    // Reloads the main page. loadMyPage clears the last pushed identity, and
                    // onPageFinished forces a push once the document is ready.
                    fragment.loadMyPage(forceRefresh = true)

                    // Two extra forced pushes run at 200 and 600 ms. Each one does nothing if the
                    // page has not defined initializeMyPage by then.
                    fragment.view?.postDelayed({
                        fragment.updatePageContent(forceRefresh = true)
                    }, 200)

                    fragment.view?.postDelayed({
                        fragment.updatePageContent(forceRefresh = true)
                    }, 600)
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Failed to logout", e)
                    Toast.makeText(context, "退出登录失败", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Fetches plans for the active token. It calls onPlansFetched(list, null) on success and
         * onPlansFetched(null, message) on every failure, including a missing token.
         */
        @JavascriptInterface
        fun fetchPlans() {
            mainHandler.post {
                try {
                    val manualAccount = Settings.manualAccount
                    val autoAccount = Settings.autoAccount
                    
                    val token = when {
                        manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() -> {
                            manualAccount.userToken
                        }
                        autoAccount.userToken.isNotEmpty() -> {
                            autoAccount.userToken
                        }
                        else -> {
                            // Logs which token condition failed, recording only whether each token
                            // is present, not its value.
                            Log.e("MyPageBridge", "No valid token found - manualAccount.userLoggedIn: ${manualAccount.userLoggedIn}, manualAccount.token: ${manualAccount.userToken.isNotEmpty()}, autoAccount.token: ${autoAccount.userToken.isNotEmpty()}")
                            ""
                        }
                    }
                    
                    if (token.isEmpty()) {
                        Log.e("MyPageBridge", "User token is empty, cannot fetch plans")
                        fragment.binding.myWebView.evaluateJavascript(
                            "if (typeof onPlansFetched === 'function') { onPlansFetched(null, '用户未登录'); }",
                            null
                        )
                        return@post
                    }
                    
                    fragment.lifecycleScope.launch {
                        try {
                            val result = AuthService.fetchPlans(token)
                            // Each plan is copied by string building. The name is quoted; every
                            // other listed field is inserted as its JSON text, so numbers stay
                            // numbers and a missing or null field becomes null. The odd field
                            // names are copied unchanged. A reply without a data array gives [].
                            result.fold(
                                onSuccess = { response ->
                                    val dataJson = JSONObject(response).dataList().joinToString(",") { plan ->
                                        "{\"id\":${plan.opt("id")},\"name\":${JSONObject.quote(plan.optString("name"))},\"transfer_enable\":${plan.opt("transfer_enable")},\"device_limit\":${plan.opt("device_limit")},\"month_price\":${plan.opt("month_price")},\"quarter_price\":${plan.opt("quarter_price")},\"half_year_price\":${plan.opt("half_year_price")},\"year_price\":${plan.opt("year_price")},\"montylyf\":${plan.opt("montylyf")},\"spoed\":${plan.opt("spoed")},\"redzqy\":${plan.opt("redzqy")}}"
                                    }
                                    val jsonArrayString = "[$dataJson]"
                                    val js = "if (typeof onPlansFetched === 'function') { onPlansFetched($jsonArrayString, null); }"
                                    fragment.binding.myWebView.evaluateJavascript(js, null)
                                },
                                onFailure = { error ->
                                    val errorMessage = error.message ?: "获取套餐失败"
                                    val jsError = JSONObject.quote(errorMessage)
                                    val js = "if (typeof onPlansFetched === 'function') { onPlansFetched(null, $jsError); }"
                                    fragment.binding.myWebView.evaluateJavascript(js, null)
                                }
                            )
                        } catch (e: Exception) {
                            // A thrown error, such as a reply that is not JSON, reports the
                            // exception message, or a fixed text when it has none.
                            val errorMessage = e.message ?: "获取套餐异常"
                            val jsError = JSONObject.quote(errorMessage)
                            val js = "if (typeof onPlansFetched === 'function') { onPlansFetched(null, $jsError); }"
                            fragment.binding.myWebView.evaluateJavascript(js, null)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Failed to fetch plans", e)
                    // e.message.toString() turns a null message into the text null.
                    val js = "if (typeof onPlansFetched === 'function') { onPlansFetched(null, ${JSONObject.quote(e.message.toString())}); }"
                    fragment.binding.myWebView.evaluateJavascript(js, null)
                }
            }
        }

        /**
         * Fetches the order list for the active token and calls onOrdersFetched. A missing token
         * and every failure path call it with '[]'.
         */
        @JavascriptInterface
        fun fetchOrders() {
            mainHandler.post {
                try {
                    val manualAccount = Settings.manualAccount
                    val autoAccount = Settings.autoAccount
                    
                    val token = when {
                        manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() -> {
                            manualAccount.userToken
                        }
                        autoAccount.userToken.isNotEmpty() -> {
                            autoAccount.userToken
                        }
                        else -> {
                            Log.e("MyPageBridge", "No valid token found for fetchOrders")
                            ""
                        }
                    }
                    
                    if (token.isEmpty()) {
                        fragment.binding.myWebView.evaluateJavascript(
                            "if (typeof onOrdersFetched === 'function') { onOrdersFetched('[]'); }",
                            null
                        )
                        return@post
                    }
                    
                    fragment.lifecycleScope.launch {
                        try {
                            val result = AuthService.fetchOrders(token)
                            // Each order is rebuilt field by field. Numeric fields fall back to 0
                            // (type to 1) only when the key is missing, because opt returns Kotlin
                            // null only then. Text fields are quoted after toString, and missing
                            // ones become empty strings. payment_method and status are quoted when
                            // present and written as null when missing.
                            result.fold(
                                onSuccess = { response ->
                                    val orders = JSONObject(response).dataList()
                                    val jsonArray = orders.joinToString(",") { order ->
                                        buildString {
                                            append("{")
                                            // Example: an order with id 7 and no coupon_id key
                                            // yields "id":7 and "coupon_id":0 in its object.
                                            append("\"id\":${order.opt("id") ?: 0},")
                                            append("\"user_id\":${order.opt("user_id") ?: 0},")
                                            append("\"plan_id\":${order.opt("plan_id") ?: 0},")
                                            append("\"coupon_id\":${order.opt("coupon_id") ?: 0},")
                                            append("\"payment_id\":${order.opt("payment_id") ?: 0},")
                                            append("\"type\":${order.opt("type") ?: 1},")
                                            append("\"period\":${JSONObject.quote((order.opt("period") ?: "").toString())},")
                                            append("\"trade_no\":${JSONObject.quote((order.opt("trade_no") ?: "").toString())},")
                                            append("\"total_amount\":${order.opt("total_amount") ?: 0},")
                                            append("\"discount_amount\":${order.opt("discount_amount") ?: 0},")
                                            append("\"refund_amount\":${order.opt("refund_amount") ?: 0},")
                                            append("\"subscribe_url\":${JSONObject.quote((order.opt("subscribe_url") ?: "").toString())},")
                                            append("\"payment_method\":${if (order.opt("payment_method") != null) JSONObject.quote(order.opt("payment_method").toString()) else "null"},")
                                            append("\"status\":${if (order.opt("status") != null) JSONObject.quote(order.opt("status").toString()) else "null"},")
                                            append("\"period_display\":${JSONObject.quote((order.opt("period_display") ?: "").toString())},")
                                            append("\"type_display\":${JSONObject.quote((order.opt("type_display") ?: "").toString())},")
                                            append("\"status_display\":${JSONObject.quote((order.opt("status_display") ?: "").toString())}")
                                            append("}")
                                        }
                                    }
                                    val jsonArrayString = "[$jsonArray]"
                                    val js = "if (typeof onOrdersFetched === 'function') { onOrdersFetched($jsonArrayString); }"
                                    fragment.binding.myWebView.evaluateJavascript(js, null)
                                },
                                onFailure = { error ->
                                    fragment.binding.myWebView.evaluateJavascript(
                                        "if (typeof onOrdersFetched === 'function') { onOrdersFetched('[]'); }",
                                        null
                                    )
                                }
                            )
                        } catch (e: Exception) {
                            fragment.binding.myWebView.evaluateJavascript(
                                "if (typeof onOrdersFetched === 'function') { onOrdersFetched('[]'); }",
                                null
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Failed to fetch orders", e)
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof onOrdersFetched === 'function') { onOrdersFetched('[]'); }",
                        null
                    )
                }
            }
        }

        /**
         * The same flow as fetchOrders, for tickets. Only the subject is quoted; id, level,
         * status, reply status and both times are inserted as their JSON text. Failures send '[]'.
         */
        @JavascriptInterface
        fun fetchTickets() {
            mainHandler.post {
                try {
                    val manualAccount = Settings.manualAccount
                    val autoAccount = Settings.autoAccount
                    
                    val token = when {
                        manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() -> {
                            manualAccount.userToken
                        }
                        autoAccount.userToken.isNotEmpty() -> {
                            autoAccount.userToken
                        }
                        else -> {
                            Log.e("MyPageBridge", "No valid token found for fetchTickets")
                            ""
                        }
                    }
                    
                    if (token.isEmpty()) {
                        fragment.binding.myWebView.evaluateJavascript(
                            "if (typeof onTicketsFetched === 'function') { onTicketsFetched('[]'); }",
                            null
                        )
                        return@post
                    }
                    
                    fragment.lifecycleScope.launch {
                        try {
                            val result = AuthService.fetchTickets(token)
                            // A reply without a data array produces an empty list, [].
                            result.fold(
                                onSuccess = { response ->
                                    val jsonArray = JSONObject(response).dataList().joinToString(",") { ticket ->
                                        "{\"id\":${ticket.opt("id")},\"subject\":${JSONObject.quote(ticket.optString("subject"))},\"level\":${ticket.opt("level")},\"status\":${ticket.opt("status")},\"reply_status\":${ticket.opt("reply_status")},\"created_at\":${ticket.opt("created_at")},\"updated_at\":${ticket.opt("updated_at")}}"
                                    }
                                    val jsonArrayString = "[$jsonArray]"
                                    val js = "if (typeof onTicketsFetched === 'function') { onTicketsFetched($jsonArrayString); }"
                                    fragment.binding.myWebView.evaluateJavascript(js, null)
                                },
                                onFailure = { error ->
                                    fragment.binding.myWebView.evaluateJavascript(
                                        "if (typeof onTicketsFetched === 'function') { onTicketsFetched('[]'); }",
                                        null
                                    )
                                }
                            )
                        } catch (e: Exception) {
                            fragment.binding.myWebView.evaluateJavascript(
                                "if (typeof onTicketsFetched === 'function') { onTicketsFetched('[]'); }",
                                null
                            )
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Failed to fetch tickets", e)
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof onTicketsFetched === 'function') { onTicketsFetched('[]'); }",
                        null
                    )
                }
            }
        }

        /**
         * Needs no token. On success it stores the navigation URL in Settings, keeps the two
         * Telegram links on the bridge for openTelegram and openTelegramBusiness, and passes all
         * three values to onHomeConfigFetched(data, null).
         */
        @JavascriptInterface
        fun fetchHomeConfig() {
            mainHandler.post {
                try {
                    fragment.lifecycleScope.launch {
                        try {
                            val result = AuthService.fetchHomeConfig()
                            // The navigation URL stored here is a fixed value, not read from the
                            // reply; getDownloadUrl falls back to it.
                            result.fold(
                                onSuccess = { response ->
                                    val navUrl = "https://portal.example"
                                    Settings.navigationUrl = navUrl
                                    val config = JSONObject(response).optJSONObject("config")
                                    telegramLink = config?.optString("telegram_link") ?: ""
                                    telegramBusinessLink = config?.optString("telegram_business_link") ?: ""
                                    val jsonData = buildString {
                                        // Built by hand, with each value passed through
                                        // JSONObject.quote. A missing config key and a missing
                                        // config object both give empty strings.
                                        append("{")
                                        append("\"telegramLink\":")
                                        append(JSONObject.quote(telegramLink))
                                        append(",\"telegramBusinessLink\":")
                                        append(JSONObject.quote(telegramBusinessLink))
                                        append(",\"navigationUrl\":")
                                        append(JSONObject.quote(navUrl))
                                        append("}")
                                    }
                                    val js = "if (typeof onHomeConfigFetched === 'function') { onHomeConfigFetched($jsonData, null); }"
                                    fragment.binding.myWebView.evaluateJavascript(js, null)
                                },
                                onFailure = { _ ->
                                    mainHandler.post {
                                        // On failure the page's onHomeConfigFetchFailed hook is
                                        // preferred. Without it, onHomeConfigFetched gets empty
                                        // links and a message, and a toast is shown either way.
                                        // The extra post is already on the main thread and only
                                        // defers the work.
                                        fragment.binding.myWebView.evaluateJavascript(
                                            "if (window.onHomeConfigFetchFailed) { window.onHomeConfigFetchFailed(); } else { if (typeof onHomeConfigFetched === 'function') { onHomeConfigFetched({\"telegramLink\":\"\",\"navigationUrl\":\"\"}, '获取配置失败'); } }",
                                            null
                                        )
                                        Toast.makeText(context, R.string.home_config_fetch_failed, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            )
                        } catch (e: Exception) {
                            Log.e("MyPageBridge", "Error in fetchHomeConfig", e)
                            mainHandler.post {
                                fragment.binding.myWebView.evaluateJavascript(
                                    "if (window.onHomeConfigFetchFailed) { window.onHomeConfigFetchFailed(); } else { if (typeof onHomeConfigFetched === 'function') { onHomeConfigFetched({\"telegramLink\":\"\",\"navigationUrl\":\"\"}, '获取配置失败'); } }",
                                    null
                                )
                                Toast.makeText(context, R.string.home_config_fetch_failed, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Error in fetchHomeConfig", e)
                    mainHandler.post {
                        // Reached only if starting the coroutine itself throws. The page is not
                        // told on this path.
                        Toast.makeText(context, "获取首页配置出错", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        /**
         * Restarts payment for an existing order. It validates the trade number, picks a token,
         * records currentTradeNo, and asks AuthService.checkout for a pay URL, which it opens with
         * ACTION_VIEW.
         */
        @JavascriptInterface
        fun continuePayment(paymentInfo: String) {
            mainHandler.post {
                try {
                    val payJson = JSONObject(paymentInfo)
                    val tradeNo = payJson.optString("trade_no", "")
                    val paymentMethod = payJson.optString("type", "wxpay")
                    
                    // Maps the page's method names to those sent to checkout. Missing and unknown
                    // names become wxpay. Example: WeChat lowercases to wechat and maps to wxpay;
                    // card also gives wxpay.
                    val normalizedPaymentMethod = when (paymentMethod.lowercase()) {
                        "alipay" -> "alipay"
                        "wxpay", "wechat" -> "wxpay"
                        "usdt" -> "usdt"
                        "usdtapi" -> "usdtapi"
                        else -> "wxpay"
                    }
                    
                    // Checked before any token lookup or network request.
                    if (tradeNo.isEmpty()) {
                        Toast.makeText(context, "订单号不能为空", Toast.LENGTH_SHORT).show()
                        return@post
                    }
                    
                    val manualAccount = Settings.manualAccount
                    val autoAccount = Settings.autoAccount
                    
                    val token = when {
                        manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() ->
                            manualAccount.userToken
                        autoAccount.userToken.isNotEmpty() ->
                            autoAccount.userToken
                        else -> {
                            Toast.makeText(context, "用户未登录", Toast.LENGTH_SHORT).show()
                            return@post
                        }
                    }
                    
                    Toast.makeText(context, "正在跳转支付...", Toast.LENGTH_SHORT).show()
                    // Set before the request, so it keeps the number even if checkout fails.
                    fragment.currentTradeNo = tradeNo
                    
                    fragment.lifecycleScope.launch {
                        try {
                            val result = AuthService.checkout(token, tradeNo, normalizedPaymentMethod)
                            result.fold(
                                onSuccess = { response ->
                                    if (response.success && !response.payUrl.isNullOrEmpty()) {
                                        mainHandler.post {
                                            try {
                                                // If no app can handle the URL, startActivity
                                                // throws; the catch turns that into a log entry and
                                                // a toast.
                                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(response.payUrl))
                                                context.startActivity(intent)
                                            } catch (e: Exception) {
                                                Log.e("MyPageBridge", "Failed to open payment URL: ${response.payUrl}", e)
                                                Toast.makeText(context, "无法打开支付链接: ${e.message}", Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    } else {
                                        mainHandler.post {
                                            val errorMessage = response.message ?: "继续支付失败"
                                            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                },
                                onFailure = { error ->
                                    mainHandler.post {
                                        val errorMessage = error.message ?: "继续支付失败"
                                        Toast.makeText(context, "支付失败: $errorMessage", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            )
                        } catch (e: Exception) {
                            mainHandler.post {
                                Toast.makeText(context, "支付异常: ${e.message}", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Malformed payment JSON lands here, and this path also asks the page to reset
                    // its pay button.
                    Log.e("MyPageBridge", "Failed to parse payment info", e)
                    Toast.makeText(context, "解析支付信息失败", Toast.LENGTH_SHORT).show()
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof resetPayButton === 'function') { resetPayButton(); }",
                        null
                    )
                }
            }
        }

        /**
         * Opens whatever URL the page passes, with ACTION_VIEW. A URL no app can handle throws and
         * ends in a toast.
         */
        @JavascriptInterface
        fun openPaymentUrl(url: String) {
            mainHandler.post {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Failed to open payment URL: $url", e)
                    Toast.makeText(context, "无法打开支付链接: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Returns nothing to its caller. Instead it pushes the manual account's id and email into
         * initializeUserProfile. The auto account is not consulted.
         */
        @JavascriptInterface
        fun getUserInfo() {
            mainHandler.post {
                try {
                    val manualAccount = Settings.manualAccount

                    // An empty value is replaced by a placeholder text before quoting.
                    val userUuid = manualAccount.userUuid.ifEmpty { "未设置" }
                    val email = manualAccount.email.ifEmpty { "未设置" }

                    val js = """
                        (function() {
                            if (window.initializeUserProfile) {
                                window.initializeUserProfile({
                                    userUuid: ${JSONObject.quote(userUuid)},
                                    email: ${JSONObject.quote(email)}
                                });
                            }
                        })();
                    """.trimIndent()

                    fragment.binding.myWebView.evaluateJavascript(js, null)
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Failed to get user info", e)
                }
            }
        }

        /**
         * Re-fetches the invite code and the invited count, stores them in Settings, and forces a
         * my page push. A missing token shows a toast; failures are only logged.
         */
        @JavascriptInterface
        fun refreshInviteCode() {
            mainHandler.post {
                fragment.lifecycleScope.launch {
                    try {
                        val manualAccount = Settings.manualAccount
                        val autoAccount = Settings.autoAccount
                        
                        val token = when {
                            manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() -> {
                                manualAccount.userToken
                            }
                            autoAccount.userToken.isNotEmpty() -> {
                                autoAccount.userToken
                            }
                            else -> {
                                ""
                            }
                        }
                        
                        if (token.isEmpty()) {
                            Toast.makeText(context, R.string.user_not_logged_in, Toast.LENGTH_SHORT).show()
                            return@launch
                        }
                        
                        val promotionResult = AuthService.fetchInviteStats(token)
                        promotionResult.fold(
                            onSuccess = { body ->
                                val response = JSONObject(body)
                                if (response.optInt("code") == 200) {
                                    // Only a reply whose code is 200 is stored. commCodes becomes
                                    // the code (empty if absent) and totalCount the count (0 if
                                    // absent). Any other code leaves the stored values as they
                                    // were.
                                    Settings.inviteCode = response.optJSONObject("data")?.optString("commCodes").orEmpty()
                                    Settings.invitedCount = response.optJSONObject("data")?.optInt("totalCount") ?: 0

                                    // The forced push refreshes the my page. getPromotionId and
                                    // getPromotionStats read the new values on their next call.
                                    fragment.updatePageContent(forceRefresh = true)
                                }
                            },
                            onFailure = { error ->
                                Log.e("MyPageBridge", "Failed to refresh invite code", error)
                            }
                        )
                    } catch (e: Exception) {
                        Log.e("MyPageBridge", "Error in refreshInviteCode", e)
                    }
                }
            }
        }

        /**
         * Fetches the invite leaderboard and always answers onLeaderboardFetched with a {code,
         * data:{enabled, list}} object. A missing token, a failed request or an exception all send
         * code 000000 with enabled false and an empty list, the same shape as a successful but
         * empty board.
         */
        @JavascriptInterface
        fun fetchLeaderboard() {
            mainHandler.post {
                try {
                    val manualAccount = Settings.manualAccount
                    val autoAccount = Settings.autoAccount
                    
                    val token = when {
                        manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() -> {
                            manualAccount.userToken
                        }
                        autoAccount.userToken.isNotEmpty() -> {
                            autoAccount.userToken
                        }
                        else -> {
                            ""
                        }
                    }
                    
                    if (token.isEmpty()) {
                        Log.e("MyPageBridge", "User token is empty, cannot fetch leaderboard")
                        fragment.binding.myWebView.evaluateJavascript(
                            "if (typeof onLeaderboardFetched === 'function') { onLeaderboardFetched({\"code\":\"000000\",\"data\":{\"enabled\":false,\"list\":[]}}); }",
                            null
                        )
                        return@post
                    }
                    
                    fragment.lifecycleScope.launch {
                        try {
                            val result = AuthService.fetchLeaderboard(token)
                            result.fold(
                                onSuccess = { body ->
                                    val response = JSONObject(body)
                                    if (response.optString("code") == "000000") {
                                        // The reply is rebuilt rather than forwarded: only enabled
                                        // and, for each entry, rank, email and commMapCount are
                                        // copied. JSONObject.put with a null value removes the
                                        // key, so a missing field is left out of that entry.
                                        val dataObject = org.json.JSONObject().apply {
                                            put("enabled", response.optJSONObject("data")?.optBoolean("enabled") ?: false)
                                            put("list", org.json.JSONArray())
                                        }
                                        val listArray = dataObject.getJSONArray("list")
                                        // objects() uses getJSONObject, so a list entry that is
                                        // not an object throws, and the catch below sends the
                                        // empty board.
                                        response.optJSONObject("data")?.optJSONArray("list")?.objects()?.forEach { item ->
                                            val itemObject = org.json.JSONObject().apply {
                                                put("rank", item.opt("rank"))
                                                put("email", item.opt("email"))
                                                put("commMapCount", item.opt("commMapCount"))
                                            }
                                            listArray.put(itemObject)
                                        }
                                        
                                        val resultObject = org.json.JSONObject().apply {
                                            put("code", response.optString("code"))
                                            put("data", dataObject)
                                        }
                                        val jsonString = resultObject.toString()
                                        val js = "if (typeof onLeaderboardFetched === 'function') { onLeaderboardFetched($jsonString); }"
                                        fragment.binding.myWebView.evaluateJavascript(js, null)
                                    } else {
                                        // Any other code is passed on with an empty list, so the
                                        // page can tell an error code from success.
                                        val errorJson = "{\"code\":${JSONObject.quote(response.optString("code"))},\"data\":{\"enabled\":false,\"list\":[]}}"
                                        val js = "if (typeof onLeaderboardFetched === 'function') { onLeaderboardFetched($errorJson); }"
                                        fragment.binding.myWebView.evaluateJavascript(js, null)
                                    }
                                },
                                onFailure = { error ->
                                    Log.e("MyPageBridge", "Failed to fetch leaderboard", error)
                                    val js = "if (typeof onLeaderboardFetched === 'function') { onLeaderboardFetched({\"code\":\"000000\",\"data\":{\"enabled\":false,\"list\":[]}}); }"
                                    fragment.binding.myWebView.evaluateJavascript(js, null)
                                }
                            )
                        } catch (e: Exception) {
                            Log.e("MyPageBridge", "Error in fetchLeaderboard", e)
                            val js = "if (typeof onLeaderboardFetched === 'function') { onLeaderboardFetched({\"code\":\"000000\",\"data\":{\"enabled\":false,\"list\":[]}}); }"
                            fragment.binding.myWebView.evaluateJavascript(js, null)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Failed to fetch leaderboard", e)
                    val js = "if (typeof onLeaderboardFetched === 'function') { onLeaderboardFetched({\"code\":\"000000\",\"data\":{\"enabled\":false,\"list\":[]}}); }"
                    fragment.binding.myWebView.evaluateJavascript(js, null)
                }
            }
        }

        /**
         * Fetches one page of commission logs through CommissionLogRepository. It answers
         * onCommissionLogsFetched with {code, data:{list, nextCurrent, totalCount}}, and failures
         * send code 000000 with an empty list.
         */
        @JavascriptInterface
        fun fetchCommissionLogs(payloadJson: String) {
            mainHandler.post {
                try {
                    val manualAccount = Settings.manualAccount
                    val autoAccount = Settings.autoAccount
                    
                    val token = when {
                        manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() -> {
                            manualAccount.userToken
                        }
                        autoAccount.userToken.isNotEmpty() -> {
                            autoAccount.userToken
                        }
                        else -> {
                            ""
                        }
                    }
                    
                    if (token.isEmpty()) {
                        Log.e("MyPageBridge", "User token is empty, cannot fetch commission logs")
                        fragment.binding.myWebView.evaluateJavascript(
                            "if (typeof onCommissionLogsFetched === 'function') { onCommissionLogsFetched({\"code\":\"000000\",\"data\":{\"list\":[]}}); }",
                            null
                        )
                        return@post
                    }
                    
                    fragment.lifecycleScope.launch {
                        try {
                            // The page offset is read from the payload's current field. A missing
                            // field or an unparseable payload gives 0.
                            val currentOffset = try {
                                val paramJson = org.json.JSONObject(payloadJson)
                                paramJson.optInt("current", 0)
                            } catch (e: Exception) {
                                0
                            }
                            val repository = CommissionLogRepository()
                            val result = repository.fetchCommissionLogs(token, currentOffset)
                            result.fold(
                                onSuccess = { response ->
                                    if (response.code == "000000") {
                                        // nextCurrent and totalCount come from the typed reply,
                                        // with totalCount filled from logCount. A null list leaves
                                        // the list empty.
                                        val dataObject = org.json.JSONObject().apply {
                                            put("list", org.json.JSONArray())
                                            put("nextCurrent", response.data.nextCurrent)
                                            put("totalCount", response.data.logCount)
                                        }
                                        val listArray = dataObject.getJSONArray("list")
                                        response.data.list?.forEach { item ->
                                            val itemObject = org.json.JSONObject().apply {
                                                put("logId", item.logId)
                                                put("orderId", item.orderId)
                                                put("userId", item.userId)
                                                put("registerTime", item.registerTime)
                                                put("orderTime", item.orderTime)
                                                put("commissionAmount", item.commissionAmount)
                                                put("rate", item.rate)
                                                put("totalAmount", item.totalAmount)
                                            }
                                            listArray.put(itemObject)
                                        }

                                        val resultObject = org.json.JSONObject().apply {
                                            put("code", response.code)
                                            put("data", dataObject)
                                        }
                                        val jsonString = resultObject.toString()
                                        val js = "if (typeof onCommissionLogsFetched === 'function') { onCommissionLogsFetched($jsonString); }"
                                        fragment.binding.myWebView.evaluateJavascript(js, null)
                                    } else {
                                        // A non-success code is passed on with an empty list and
                                        // without the paging fields.
                                        val errorJson = "{\"code\":${JSONObject.quote(response.code)},\"data\":{\"list\":[]}}"
                                        val js = "if (typeof onCommissionLogsFetched === 'function') { onCommissionLogsFetched($errorJson); }"
                                        fragment.binding.myWebView.evaluateJavascript(js, null)
                                    }
                                },
                                onFailure = { error ->
                                    Log.e("MyPageBridge", "Failed to fetch commission logs", error)
                                    val js = "if (typeof onCommissionLogsFetched === 'function') { onCommissionLogsFetched({\"code\":\"000000\",\"data\":{\"list\":[]}}); }"
                                    fragment.binding.myWebView.evaluateJavascript(js, null)
                                }
                            )
                        } catch (e: Exception) {
                            Log.e("MyPageBridge", "Error in fetchCommissionLogs", e)
                            val js = "if (typeof onCommissionLogsFetched === 'function') { onCommissionLogsFetched({\"code\":\"000000\",\"data\":{\"list\":[]}}); }"
                            fragment.binding.myWebView.evaluateJavascript(js, null)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Failed to fetch commission logs", e)
                    val js = "if (typeof onCommissionLogsFetched === 'function') { onCommissionLogsFetched({\"code\":\"000000\",\"data\":{\"list\":[]}}); }"
                    fragment.binding.myWebView.evaluateJavascript(js, null)
                }
            }
        }

        /**
         * Submits a withdrawal request with the trimmed account and the method. Every outcome,
         * including both early returns, calls notifyWithdrawActionDone exactly once, so the page
         * can leave its busy state.
         */
        @JavascriptInterface
        fun withdrawCommission(account: String, method: String) {
            mainHandler.post {
                val accountValue = account.trim()
                if (accountValue.isEmpty()) {
                    Toast.makeText(context, "请输入提现账号", Toast.LENGTH_SHORT).show()
                    notifyWithdrawActionDone()
                    return@post
                }

                // An empty method becomes the fixed default USDT.
                val withdrawMethod = method.ifEmpty { "USDT" }
                // The token here comes from AuthService.getCurrentUserToken, not from the
                // manual/auto rule that most other bridge methods use.
                val token = AuthService.getCurrentUserToken()
                if (token.isEmpty()) {
                    Toast.makeText(context, "用户未登录", Toast.LENGTH_SHORT).show()
                    notifyWithdrawActionDone()
                    return@post
                }

                Toast.makeText(context, "提交中...", Toast.LENGTH_SHORT).show()

                fragment.lifecycleScope.launch {
                    try {
                        val result = AuthService.submitWithdrawTicket(
                            withdrawMethod = withdrawMethod,
                            account = accountValue,
                            token = token
                        )
                        result.fold(
                            onSuccess = {
                                Toast.makeText(context, "申请成功", Toast.LENGTH_SHORT).show()
                                notifyWithdrawActionDone()
                            },
                            onFailure = { error ->
                                Toast.makeText(context, error.message ?: "操作失败", Toast.LENGTH_SHORT).show()
                                notifyWithdrawActionDone()
                            }
                        )
                    } catch (e: Exception) {
                        Log.e("MyPageBridge", "Withdraw exception", e)
                        Toast.makeText(context, "操作异常", Toast.LENGTH_SHORT).show()
                        notifyWithdrawActionDone()
                    }
                }
            }
        }

        /**
         * goBack and onBackPressed both return to the main page; navigateToMyPage also re-fetches
         * balances first.
         */
        @JavascriptInterface
        fun goBack() {
            mainHandler.post {
                fragment.loadMyPage()
            }
        }

        @JavascriptInterface
        fun navigateToMyPage() {
            mainHandler.post {
                // checkUserInfo is asynchronous. If its reply arrives before the reload finishes,
                // onPageFinished pushes the updated cache; if it arrives later, its own forced
                // push reaches the new page.
                fragment.checkUserInfo()
                fragment.loadMyPage()
            }
        }

        @JavascriptInterface
        fun onBackPressed() {
            mainHandler.post {
                fragment.loadMyPage()
            }
        }

        /**
         * Parses the register form JSON and registers through AuthService. Rejections before the
         * request show only a toast.
         */
        @JavascriptInterface
        fun onRegister(registerInfo: String) {
            mainHandler.post {
                try {
                    val registerJson = JSONObject(registerInfo)
                    val email = registerJson.optString("email", "")
                    val password = registerJson.optString("password", "")
                    val confirmPassword = registerJson.optString("confirmPassword", "")
                    val inviteCode = registerJson.optString("inviteCode", "")

                    // Email, password and confirmation are required, but the invite code may be
                    // empty. Failure paths reset the register button and report through
                    // showRegisterFormError. Success shows a toast and resets the register button.
                    if (email.isEmpty() || password.isEmpty() || confirmPassword.isEmpty()) {
                        Toast.makeText(context, "邮箱、密码和确认密码不能为空", Toast.LENGTH_SHORT).show()
                        return@post
                    }

                    Toast.makeText(context, "注册中...", Toast.LENGTH_SHORT).show()

                    fragment.lifecycleScope.launch {
                        try {
                            // The third argument is an empty string, and the invite code is passed
                            // even when it is empty.
                            val result = AuthService.register(email, password, "", inviteCode)
                            result.fold(
                                onSuccess = { response ->
                                    Toast.makeText(context, R.string.dashboard_login_success, Toast.LENGTH_SHORT).show()
                                    fragment.binding.myWebView.evaluateJavascript(
                                        "if (typeof setButtonLoading === 'function') { setButtonLoading('registerSubmit', false); }",
                                        null
                                    )
                                },
                                onFailure = { error ->
                                    Log.e("MyPageBridge", "Registration failed", error)
                                    val errorMessage = error.message ?: "注册失败"
                                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                                    val errorJsArgument = org.json.JSONObject.quote(errorMessage)
                                    fragment.binding.myWebView.evaluateJavascript(
                                        "if (typeof setButtonLoading === 'function') { setButtonLoading('registerSubmit', false); }",
                                        null
                                    )
                                    fragment.binding.myWebView.evaluateJavascript(
                                        "if (typeof showRegisterFormError === 'function') { showRegisterFormError($errorJsArgument); }",
                                        null
                                    )
                                }
                            )
                        } catch (e: Exception) {
                            // A thrown error is prefixed and shown as a long toast, then reaches
                            // the form the same way as a failed registration.
                            val errorMessage = "注册异常: ${e.message}"
                            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                            val errorJsArgument = org.json.JSONObject.quote(errorMessage)
                            fragment.binding.myWebView.evaluateJavascript(
                                "if (typeof setButtonLoading === 'function') { setButtonLoading('registerSubmit', false); }",
                                null
                            )
                            fragment.binding.myWebView.evaluateJavascript(
                                "if (typeof showRegisterFormError === 'function') { showRegisterFormError($errorJsArgument); }",
                                null
                            )
                        }
                    }
                } catch (e: Exception) {
                    // A parse failure only shows a toast and resets the button;
                    // showRegisterFormError is not called on this path.
                    Log.e("MyPageBridge", "Failed to parse register info", e)
                    Toast.makeText(context, "解析注册信息失败", Toast.LENGTH_SHORT).show()
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof setButtonLoading === 'function') { setButtonLoading('registerSubmit', false); }",
                        null
                    )
                }
            }
        }

        /**
         * Writes the text to the clipboard directly on the JavaScript thread, labelled with a
         * string resource. Only the toast is posted to the main thread.
         */
        @JavascriptInterface
        fun copyAccountId(text: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(context.getString(R.string.account_id_label), text)
            clipboard.setPrimaryClip(clip)

            mainHandler.post {
                Toast.makeText(context, R.string.account_id_copy_success, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Validates a coupon for a plan and always answers onCouponChecked with one argument: a
         * JSON text string of {code, msg} that the page must parse. Unlike the other callbacks,
         * onCouponChecked is called without an existence check, so the page must define it.
         */
        @JavascriptInterface
        fun checkCoupon(paramsJson: String) {
            mainHandler.post {
                try {
                    val paramJson = org.json.JSONObject(paramsJson)
                    val couponCode = paramJson.optString("code", "")
                    // plan_id defaults to 0 when missing and is sent as it is.
                    val planId = paramJson.optInt("plan_id", 0)
                    
                    if (couponCode.isEmpty()) {
                        fragment.binding.myWebView.evaluateJavascript(
                            "onCouponChecked('{\"code\":\"error\",\"msg\":\"优惠码不能为空\"}')",
                            null
                        )
                        return@post
                    }
                    
                    val manualAccount = Settings.manualAccount
                    val autoAccount = Settings.autoAccount
                    
                    val token = when {
                        manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() -> {
                            manualAccount.userToken
                        }
                        autoAccount.userToken.isNotEmpty() -> {
                            autoAccount.userToken
                        }
                        else -> {
                            ""
                        }
                    }
                    
                    if (token.isEmpty()) {
                        Log.e("MyPageBridge", "User token is empty, cannot check coupon")
                        fragment.binding.myWebView.evaluateJavascript(
                            "onCouponChecked('{\"code\":\"error\",\"msg\":\"用户未登录\"}')",
                            null
                        )
                        return@post
                    }
                    
                    fragment.lifecycleScope.launch {
                        try {
                            val result = AuthService.checkCoupon(token, couponCode, planId)
                            result.fold(
                                onSuccess = { body ->
                                    val response = JSONObject(body)
                                    val onCouponCheckedResult = JSONObject().apply {
                                        // The server's code is copied unchanged, and an empty msg
                                        // is replaced by a success text. JSONObject.quote then
                                        // turns the whole JSON text into one string literal.
                                        // Example: a reply {"code":200,"msg":""} reaches the page
                                        // as a quoted string holding code 200 and the success
                                        // text.
                                        put("code", response.opt("code"))
                                        put("msg", response.optString("msg").ifEmpty { "优惠码可用" })
                                    }.toString()
                                    val js = "onCouponChecked(${JSONObject.quote(onCouponCheckedResult)})"
                                    fragment.binding.myWebView.evaluateJavascript(js, null)
                                },
                                onFailure = { error ->
                                    val errorMsg = error.message ?: "对不起，优惠券无效"
                                    val onCouponCheckedResult = JSONObject().apply {
                                        put("code", "error")
                                        put("msg", errorMsg)
                                    }.toString()
                                    val js = "onCouponChecked(${JSONObject.quote(onCouponCheckedResult)})"
                                    fragment.binding.myWebView.evaluateJavascript(js, null)
                                }
                            )
                        } catch (e: Exception) {
                            Log.e("MyPageBridge", "Check coupon exception", e)
                            val onCouponCheckedResult = "{\"code\":\"error\",\"msg\":\"校验异常\"}"
                            // The fixed error JSON is wrapped in single quotes by hand. It
                            // contains no single quote or backslash, so the literal stays intact.
                            val js = "onCouponChecked('$onCouponCheckedResult')"
                            fragment.binding.myWebView.evaluateJavascript(js, null)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Check coupon exception", e)
                    val onCouponCheckedResult = "{\"code\":\"error\",\"msg\":\"校验异常\"}"
                    val js = "onCouponChecked('$onCouponCheckedResult')"
                    fragment.binding.myWebView.evaluateJavascript(js, null)
                }
            }
        }

        /**
         * Moves commission into the balance. The amount must parse as a number above zero: "abc"
         * gives 0.0 and "-5" gives -5.0, and both are rejected. "10.5" passes, and the original
         * string is sent, not the parsed number. Every outcome calls notifyTransferActionDone
         * exactly once.
         */
        @JavascriptInterface
        fun transferToBalance(amount: String) {
            mainHandler.post {
                val transferAmount = amount.toDoubleOrNull() ?: 0.0
                if (transferAmount <= 0) {
                    Toast.makeText(context, "请输入有效金额", Toast.LENGTH_SHORT).show()
                    notifyTransferActionDone()
                    return@post
                }

                // As in withdrawCommission, the token comes from AuthService.getCurrentUserToken.
                val token = AuthService.getCurrentUserToken()
                if (token.isEmpty()) {
                    Toast.makeText(context, "用户未登录", Toast.LENGTH_SHORT).show()
                    notifyTransferActionDone()
                    return@post
                }

                Toast.makeText(context, "划转处理中...", Toast.LENGTH_SHORT).show()

                fragment.lifecycleScope.launch {
                    try {
                        val result = AuthService.transferCommission(token, amount)
                        result.fold(
                            onSuccess = {
                                Toast.makeText(context, "划转成功", Toast.LENGTH_SHORT).show()
                                notifyTransferActionDone()
                            },
                            onFailure = { error ->
                                Toast.makeText(context, error.message ?: "划转失败", Toast.LENGTH_SHORT).show()
                                notifyTransferActionDone()
                            }
                        )
                    } catch (e: Exception) {
                        Log.e("MyPageBridge", "Transfer exception", e)
                        Toast.makeText(context, "划转异常", Toast.LENGTH_SHORT).show()
                        notifyTransferActionDone()
                    }
                }
            }
        }

        /**
         * Cancels an order by the trade_no in the JSON text. On success it shows a toast and
         * returns to the main page; on failure it only shows a toast.
         */
        @JavascriptInterface
        fun cancelOrder(orderInfo: String) {
            mainHandler.post {
                try {
                    val orderJson = JSONObject(orderInfo)
                    val tradeNo = orderJson.optString("trade_no", "")

                    if (tradeNo.isEmpty()) {
                        Toast.makeText(context, "订单号不能为空", Toast.LENGTH_SHORT).show()
                        return@post
                    }

                    val manualAccount = Settings.manualAccount
                    val autoAccount = Settings.autoAccount

                    val token = when {
                        manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() ->
                            manualAccount.userToken
                        autoAccount.userToken.isNotEmpty() ->
                            autoAccount.userToken
                        else -> {
                            Toast.makeText(context, "用户未登录", Toast.LENGTH_SHORT).show()
                            return@post
                        }
                    }

                    Toast.makeText(context, "取消订单中...", Toast.LENGTH_SHORT).show()

                    fragment.lifecycleScope.launch {
                        try {
                            // Failures and exceptions here leave the page where it is and only
                            // show a toast.
                            val result = AuthService.cancelOrder(token, tradeNo)
                            result.fold(
                                onSuccess = { response ->
                                    Toast.makeText(context, "订单已取消", Toast.LENGTH_SHORT).show()
                                    fragment.loadMyPage()
                                },
                                onFailure = { error ->
                                    Toast.makeText(context, error.message ?: "取消订单失败", Toast.LENGTH_SHORT).show()
                                }
                            )
                        } catch (e: Exception) {
                            Toast.makeText(context, "取消订单异常", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Failed to parse order info", e)
                    Toast.makeText(context, "解析订单信息失败", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Takes the trade number as a plain string, not JSON. After any successful reply the main
         * page is reloaded.
         */
        @JavascriptInterface
        fun checkOrder(tradeNo: String) {
            mainHandler.post {
                if (tradeNo.isEmpty()) {
                    Toast.makeText(context, "订单号不能为空", Toast.LENGTH_SHORT).show()
                    return@post
                }

                val manualAccount = Settings.manualAccount
                val autoAccount = Settings.autoAccount

                val token = when {
                    manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() ->
                        manualAccount.userToken
                    autoAccount.userToken.isNotEmpty() ->
                        autoAccount.userToken
                    else -> {
                        Toast.makeText(context, "用户未登录", Toast.LENGTH_SHORT).show()
                        return@post
                    }
                }

                fragment.lifecycleScope.launch {
                    try {
                        val result = AuthService.checkOrder(token, tradeNo)
                        // The reply's data field is read as text. completed, processing, cancelled
                        // and pending map to local labels in any letter case; any other value is
                        // shown raw; a missing or empty value shows a placeholder. Example:
                        // Processing lowercases to processing and maps to its label.
                        result.fold(
                            onSuccess = { response ->
                                val status = JSONObject(response).optString("data").ifEmpty { "未知" }
                                val statusText = when (status.lowercase()) {
                                    "completed" -> "已完成"
                                    "processing" -> "处理中"
                                    "cancelled" -> "已取消"
                                    "pending" -> "待处理"
                                    else -> status
                                }
                                Toast.makeText(context, "订单状态: $statusText", Toast.LENGTH_SHORT).show()
                                fragment.loadMyPage()
                            },
                            onFailure = { error ->
                                Toast.makeText(context, error.message ?: "检查订单失败", Toast.LENGTH_SHORT).show()
                            }
                        )
                    } catch (e: Exception) {
                        Toast.makeText(context, "检查订单异常", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        /**
         * Builds the intent with schemeLinkIntent and starts it. Any exception, including no app
         * for the link, ends in a toast with its message.
         */
        @JavascriptInterface
        fun openUrl(url: String) {
            mainHandler.post {
                try {
                    val intent = schemeLinkIntent(url)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("MyPageBridge", "Failed to open URL: $url", e)
                    Toast.makeText(context, "无法打开链接: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Posts even though onAction already runs on the main thread, so the load runs after the
         * current action finishes.
         */
        private fun openLoginPage() {
            mainHandler.post {
                fragment.loadLoginPage()
            }
        }

        /**
         * Opens the stored support link. With no link stored, it falls back to the Telegram app
         * scheme and then to its web site.
         */
        private fun openTelegram() {
            openTelegramWithStoredLink(
                rawLink = telegramLink,
                fallbackToOfficialSite = true
            )
        }

        /**
         * Refuses with a toast while the business link is empty, so this path never falls back.
         */
        private fun openTelegramBusiness() {
            if (telegramBusinessLink.isEmpty()) {
                Toast.makeText(context, "商务联系方式暂未配置", Toast.LENGTH_SHORT).show()
                return
            }

            openTelegramWithStoredLink(
                rawLink = telegramBusinessLink,
                fallbackToOfficialSite = false
            )
        }

        /**
         * Tries the link as an app intent, then as a web address, then gives up with a toast. With
         * an empty link and no fallback allowed, it returns silently.
         */
        private fun openTelegramWithStoredLink(
            rawLink: String,
            fallbackToOfficialSite: Boolean
        ) {
            try {
                // The else branch returns from the whole function, from inside the try.
                val launchUrl = when {
                    rawLink.isNotEmpty() -> rawLink
                    fallbackToOfficialSite -> "tg://"
                    else -> return
                }

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(launchUrl))
                // resolveActivity checks for a handler first, so a missing app falls through to
                // the web attempt instead of throwing.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    return
                }

                // A tg:// link cannot be opened in a browser, so fall back to the web site instead
                val webUrl = if (rawLink.isEmpty() || rawLink.startsWith("tg://")) {
                    // An empty or scheme-only link can only fall back to the web site, and only
                    // when the fallback is allowed. Any other link is tried again unchanged.
                    if (fallbackToOfficialSite) "https://t.me/" else ""
                } else {
                    rawLink
                }

                if (webUrl.isNotEmpty()) {
                    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
                    if (webIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(webIntent)
                        return
                    }
                }

                // Reached when neither intent has a handler.
                Toast.makeText(context, "无法打开 Telegram，请先安装 Telegram 应用", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Log.e("MyPageBridge", "Failed to open Telegram", e)
                Toast.makeText(context, "无法打开 Telegram", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Each of these helpers defers the fragment's loader with another post to the main looper.
         */
        private fun openUserProfilePage() {
            mainHandler.post {
                fragment.loadUserProfilePage()
            }
        }

        private fun openOrderListPage() {
            mainHandler.post {
                fragment.loadOrderListPage()
            }
        }

        private fun openSubscriptionPage() {
            mainHandler.post {
                fragment.loadSubscriptionPage()
            }
        }

        private fun openTicketListPage() {
            mainHandler.post {
                fragment.loadTicketListPage()
            }
        }

        private fun openTransferPage() {
            mainHandler.post {
                fragment.loadTransferPage()
            }
        }

        /**
         * Refreshes the invite code and count before showing the promotion page, so that page's
         * getPromotionId and getPromotionStats calls read fresh values. The page loads after the
         * request whether it succeeds, fails or throws; without a token it loads at once.
         */
        private fun openPromotionPage() {
            mainHandler.post {
                val token = AuthService.getCurrentUserToken()
                fragment.lifecycleScope.launch {
                    try {
                        // Refresh the invite data before showing the promotion page
                        if (token.isNotEmpty()) {
                            AuthService.fetchInviteStats(token).onSuccess { body ->
                                val response = JSONObject(body)
                                // The same 200-code rule and fallbacks as refreshInviteCode, but
                                // with no forced my page push.
                                if (response.optInt("code") == 200) {
                                    Settings.inviteCode = response.optJSONObject("data")?.optString("commCodes").orEmpty()
                                    Settings.invitedCount = response.optJSONObject("data")?.optInt("totalCount") ?: 0
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("MyPageBridge", "Error in openPromotionPage", e)
                    }
                    // Outside the try, so a failed refresh still opens the page.
                    fragment.loadPromotionPage()
                }
            }
        }

        /**
         * Not exposed to JavaScript. It posts to the main looper so it can be called from any
         * thread. The existence check makes it a no-op on pages without the hook.
         */
        fun notifyTransferActionDone() {
            mainHandler.post {
                fragment.binding.myWebView.evaluateJavascript(
                    "if (window.onTransferActionDone) { window.onTransferActionDone(); }",
                    null
                )
            }
        }

        /**
         * The same pattern for the withdraw hook, used by every outcome of withdrawCommission.
         */
        fun notifyWithdrawActionDone() {
            mainHandler.post {
                fragment.binding.myWebView.evaluateJavascript(
                    "if (window.onWithdrawActionDone) { window.onWithdrawActionDone(); }",
                    null
                )
            }
        }

        /**
         * Creates an order and starts its payment in two requests. saveOrder returns a trade
         * number, which is stored in currentTradeNo and passed to checkout with the normalized
         * method; an http or https pay URL is then opened. The error branches show a toast, reset
         * the page's pay button, and pass the text to showErrorToast.
         */
        @JavascriptInterface
        fun onPay(paymentInfo: String) {
            mainHandler.post {
                try {
                    val payJson = JSONObject(paymentInfo)
                    val planId = payJson.optInt("planId", 0)
                    val period = payJson.optString("period", "")
                    val months = payJson.optInt("months", 1)
                    val price = payJson.optDouble("price", 0.0)
                    val paymentMethodRaw = payJson.optString("paymentMethod", "wxpay")
                    val couponCode = payJson.optString("couponCode", "")
                    
                    // planId 0 means the field is missing or zero, and it is rejected. An empty
                    // period is rejected too.
                    if (planId == 0) {
                        Toast.makeText(context, "请先选择套餐", Toast.LENGTH_SHORT).show()
                        return@post
                    }
                    
                    if (period.isEmpty()) {
                        Toast.makeText(context, "套餐周期参数有误", Toast.LENGTH_SHORT).show()
                        return@post
                    }
                    
                    val manualAccount = Settings.manualAccount
                    val autoAccount = Settings.autoAccount
                    
                    val token = when {
                        manualAccount.userLoggedIn && manualAccount.userToken.isNotEmpty() -> {
                            manualAccount.userToken
                        }
                        autoAccount.userToken.isNotEmpty() -> {
                            autoAccount.userToken
                        }
                        else -> {
                            Log.e("MyPageBridge", "No valid token found for saveOrder")
                            Toast.makeText(context, "用户未登录，请先登录", Toast.LENGTH_SHORT).show()
                            return@post
                        }
                    }
                    
                    Toast.makeText(context, "正在下单...", Toast.LENGTH_SHORT).show()
                    
                    // Unlike continuePayment, unknown methods are not forced to wxpay; they pass
                    // through lowercased. So USDTAPI becomes usdtapi, and WeChat becomes wxpay.
                    val paymentMethod = when (paymentMethodRaw.lowercase()) {
                        "alipay" -> "alipay"
                        "wechat", "wxpay" -> "wxpay"
                        "usdt" -> "usdt"
                        else -> paymentMethodRaw.lowercase()
                    }
                    
                    fragment.lifecycleScope.launch {
                        try {
                            // An empty coupon is left out of the request.
                            val saveResult = AuthService.saveOrder(
                                planId = planId,
                                period = period,
                                token = token,
                                couponCode = couponCode
                            )
                            
                            saveResult.fold(
                                onSuccess = { saveResponse ->
                                    if (saveResponse.success && !saveResponse.tradeNo.isNullOrEmpty()) {
                                        val tradeNo = saveResponse.tradeNo
                                        // Stored as soon as the order exists, before checkout
                                        // runs.
                                        fragment.currentTradeNo = tradeNo

                                        // checkout is a suspend call inside the save callback.
                                        // Result.fold is inline, so its lambdas may suspend within
                                        // this coroutine.
                                        val checkoutResult = AuthService.checkout(
                                            tradeNo = tradeNo,
                                            method = paymentMethod,
                                            token = token
                                        )
                                        
                                        checkoutResult.fold(
                                            onSuccess = { checkoutResponse ->
                                                if (checkoutResponse.success) {
                                                    val dataString = checkoutResponse.payUrl
                                                    // The pay URL is checked on the main looper. An
                                                    // empty or null URL takes the error path; a URL
                                                    // starting with http or https is opened in a viewer
                                                    // app.
                                                    mainHandler.post {
                                                        if (dataString == null || dataString.isEmpty()) {
                                                            Log.e("MyPageBridge", "Data is empty for tradeNo: $tradeNo")
                                                            Toast.makeText(context, "获取支付信息失败", Toast.LENGTH_SHORT).show()
                                                            fragment.binding.myWebView.evaluateJavascript(
                                                                "if (typeof resetPayButton === 'function') { resetPayButton(); }",
                                                                null
                                                            )
                                                            fragment.binding.myWebView.evaluateJavascript(
                                                                "if (typeof showErrorToast === 'function') { showErrorToast('获取支付信息失败'); }",
                                                                null
                                                            )
                                                        } else if (dataString.startsWith("https://") || dataString.startsWith("http://")) {
                                                            try {
                                                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(dataString))
                                                                context.startActivity(intent)
                                                            } catch (e: Exception) {
                                                                Log.e("MyPageBridge", "Failed to open payment URL: $dataString", e)
                                                                Toast.makeText(context, "无法打开支付链接: ${e.message}", Toast.LENGTH_SHORT).show()
                                                                fragment.binding.myWebView.evaluateJavascript(
                                                                    "if (typeof resetPayButton === 'function') { resetPayButton(); }",
                                                                    null
                                                                )
                                                                fragment.binding.myWebView.evaluateJavascript(
                                                                    "if (typeof showErrorToast === 'function') { showErrorToast(${JSONObject.quote("无法打开支付链接: ${e.message}")}); }",
                                                                    null
                                                                )
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    mainHandler.post {
                                                        val errorMessage = checkoutResponse.message ?: "支付失败"
                                                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                                                        fragment.binding.myWebView.evaluateJavascript(
                                                            "if (typeof resetPayButton === 'function') { resetPayButton(); }",
                                                            null
                                                        )
                                                        fragment.binding.myWebView.evaluateJavascript(
                                                            "if (typeof showErrorToast === 'function') { showErrorToast(${JSONObject.quote(errorMessage)}); }",
                                                            null
                                                        )
                                                    }
                                                }
                                            },
                                            onFailure = { error ->
                                                mainHandler.post {
                                                    val errorMessage = error.message ?: "支付失败"
                                                    Toast.makeText(context, "支付失败: $errorMessage", Toast.LENGTH_SHORT).show()
                                                    fragment.binding.myWebView.evaluateJavascript(
                                                        "if (typeof resetPayButton === 'function') { resetPayButton(); }",
                                                        null
                                                    )
                                                    fragment.binding.myWebView.evaluateJavascript(
                                                        "if (typeof showErrorToast === 'function') { showErrorToast(${JSONObject.quote("支付失败: $errorMessage")}); }",
                                                        null
                                                    )
                                                }
                                            }
                                        )
                                    } else {
                                        mainHandler.post {
                                            val errorMessage = saveResponse.message ?: "下单失败"
                                            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                                            fragment.binding.myWebView.evaluateJavascript(
                                                "if (typeof resetPayButton === 'function') { resetPayButton(); }",
                                                null
                                            )
                                            fragment.binding.myWebView.evaluateJavascript(
                                                "if (typeof showErrorToast === 'function') { showErrorToast(${JSONObject.quote(errorMessage)}); }",
                                                null
                                            )
                                        }
                                    }
                                },
                                onFailure = { error ->
                                    mainHandler.post {
                                        val errorMessage = error.message ?: "下单失败"
                                        Toast.makeText(context, "下单失败: $errorMessage", Toast.LENGTH_SHORT).show()
                                        fragment.binding.myWebView.evaluateJavascript(
                                            "if (typeof resetPayButton === 'function') { resetPayButton(); }",
                                            null
                                        )
                                        fragment.binding.myWebView.evaluateJavascript(
                                            "if (typeof showErrorToast === 'function') { showErrorToast(${JSONObject.quote("下单失败: $errorMessage")}); }",
                                            null
                                        )
                                    }
                                }
                            )
                        } catch (e: Exception) {
                            mainHandler.post {
                                val errorMessage = e.message ?: "下单异常"
                                Toast.makeText(context, "下单异常: $errorMessage", Toast.LENGTH_SHORT).show()
                                fragment.binding.myWebView.evaluateJavascript(
                                    "if (typeof resetPayButton === 'function') { resetPayButton(); }",
                                    null
                                )
                                fragment.binding.myWebView.evaluateJavascript(
                                    "if (typeof showErrorToast === 'function') { showErrorToast(${JSONObject.quote("下单异常: $errorMessage")}); }",
                                    null
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // For malformed payment JSON, only the toast and the button reset run;
                    // showErrorToast is not called.
                    Log.e("MyPageBridge", "Failed to parse payment info", e)
                    Toast.makeText(context, "解析支付信息失败", Toast.LENGTH_SHORT).show()
                    fragment.binding.myWebView.evaluateJavascript(
                        "if (typeof resetPayButton === 'function') { resetPayButton(); }",
                        null
                    )
                }
            }
        }
    }
}

/** The objects of a JSON array. */
private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

/** The objects of a legacy board reply's data array; empty when it has none. */
private fun JSONObject.dataList(): List<JSONObject> = optJSONArray("data")?.objects().orEmpty()
