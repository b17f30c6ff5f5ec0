/*
 * Keeps a running diagnostics trail for the service and the process, written to files in a
 * "service_debug" folder, and can send those diagnostics automatically. The service keeps a JSON
 * marker file up to date through the mark* methods, and a marker without clean_stop set is treated
 * as an abnormal exit on the next launch. capturePreviousAbnormalExitMarker must run before
 * markServiceStarting, because writeServiceMarker overwrites the marker, and
 * reportPreviousAbnormalExitIfNeeded must run after the capture, since it reads the fields the
 * capture fills. start() pairs a main-thread ticker with a background watchdog that reports
 * stalls, and every report is appended to one text file and may trigger a cooldown-limited upload.
 */
package io.nekohasekai.sfa.remote

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.bg.ServiceDebugLog
import io.nekohasekai.sfa.database.Settings
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

object AndroidProblemReportManager {

    /**
     * The watchdog wakes at this interval, and the main-thread ticker runs at half of it, so a
     * healthy main thread refreshes its tick about twice per watchdog check.
     */
    private const val WATCHDOG_INTERVAL_MS = 10_000L
    private const val MAIN_THREAD_STALL_MS = 30_000L
    /**
     * Cooldowns are measured on different clocks: stall reports use elapsedRealtime, while
     * automatic uploads use wall-clock currentTimeMillis.
     */
    private const val STALL_REPORT_COOLDOWN_MS = 5 * 60_000L
    private const val REPORT_COOLDOWN_MS = 10 * 60_000L
    /**
     * Exits whose timestamp is within this many milliseconds of the newest exit are grouped into
     * one reported chain.
     */
    private const val PROCESS_EXIT_CHAIN_WINDOW_MS = 60_000L
    private const val ADMIN_EMAIL = "admin@service.example"
    private const val TAG = "AndroidProblemReport"
    private const val OEM_EXIT_PREFERENCES = "oem_exit_protection"
    private const val LAST_PROMPTED_EXIT = "last_prompted_exit"

    /**
     * Makes start() run only once per process, even if it is called from several threads.
     */
    private val started = AtomicBoolean(false)
    /**
     * SimpleDateFormat is not thread-safe, so every use goes through nowText, which locks on this
     * instance.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.ROOT)
    private var watchdogJob: Job? = null

    /**
     * Written by the main-thread ticker and read or reset by the watchdog coroutine, so it is
     * volatile to keep both threads seeing the latest value.
     */
    @Volatile
    private var lastMainThreadTick = SystemClock.elapsedRealtime()

    @Volatile
    private var lastStallReportAt = 0L

    @Volatile
    private var lastAutoUploadAt = 0L

    /**
     * Both pending values are filled during capture and cleared when
     * reportPreviousAbnormalExitIfNeeded consumes them, so each one is reported at most once per
     * process.
     */
    @Volatile
    private var previousAbnormalMarker: String? = null

    @Volatile
    private var previousProcessExit: String? = null

    /**
     * The marker is deleted in both branches, so a single launch inspects it once; only a marker
     * that is missing clean_stop, or cannot be parsed, is kept as the previous abnormal exit.
     */
    fun capturePreviousAbnormalExitMarker() {
        capturePreviousProcessExit()
        val file = serviceMarkerFile()
        if (!file.exists()) return
        val text = readTextSafely(file)
        // Unreadable or malformed text yields a null object here, which falls into the abnormal
        // branch instead of throwing.
        val json = runCatching { JSONObject(text) }.getOrNull()
        if (json?.optBoolean("clean_stop", false) == true) {
            file.delete()
        } else {
            // An empty marker file still counts as abnormal, and a fixed message is recorded so
            // the report detail is not blank.
            previousAbnormalMarker = text.ifBlank { "service marker existed without clean stop" }
            file.delete()
        }
    }

    /**
     * Returns true at most once for each matching exit record, and only on API 30+, for the listed
     * manufacturers, when the app is not exempt from battery optimization.
     */
    fun consumeOemBackgroundProtectionRequest(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return false
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        if (manufacturer !in listOf("oppo", "oneplus", "realme")) return false
        val application = Application.application
        val powerManager = application.getSystemService(PowerManager::class.java)
        if (powerManager?.isIgnoringBatteryOptimizations(application.packageName) == true) {
            return false
        }

        val activityManager = application.getSystemService(ActivityManager::class.java)
            ?: return false
        // Any exception from the exit-history call, or the lack of a matching exit, ends the check
        // with false.
        val latest = runCatching {
            activityManager.getHistoricalProcessExitReasons(application.packageName, 0, 0)
                .firstOrNull { exit ->
                    exit.reason == ApplicationExitInfo.REASON_OTHER &&
                        (exit.description ?: "").contains("o-stop", ignoreCase = true)
                }
        }.getOrNull() ?: return false

        // The timestamp, pid, reason and status together identify one exit record, for example
        // "1700000000000:4321:13:0", which is compared with the last value that caused a prompt.
        val marker = "${latest.timestamp}:${latest.pid}:${latest.reason}:${latest.status}"
        val preferences = application.getSharedPreferences(OEM_EXIT_PREFERENCES, Context.MODE_PRIVATE)
        // A repeat of the last prompted exit returns false, so the same record never prompts
        // twice; the new marker is saved before returning true.
        if (preferences.getString(LAST_PROMPTED_EXIT, "") == marker) return false
        preferences.edit().putString(LAST_PROMPTED_EXIT, marker).apply()
        ServiceDebugLog.append(
            TAG,
            "request OEM background protection manufacturer=$manufacturer exit=$marker description=${latest.description}",
        )
        return true
    }

    fun markServiceStarting(serviceName: String) {
        writeServiceMarker(false, "starting", serviceName)
    }

    fun markServiceStarted(serviceName: String) {
        writeServiceMarker(false, "started", serviceName)
    }

    /**
     * Heartbeats merge into the existing marker, keeping created_ms and other fields and
     * refreshing only the status and heartbeat fields.
     */
    fun markServiceHeartbeat(serviceName: String) {
        updateServiceMarker(false, "started", serviceName)
    }

    /**
     * Passing a blank service name keeps the stored service_name, because updateServiceMarker
     * skips blank names.
     */
    fun markServiceCleanStop(reason: String) {
        updateServiceMarker(true, "stopped", "", reason)
    }

    /**
     * The report is appended, not overwritten, so problem_report.txt grows with one block per
     * call; upload only asks for an upload, and uploadIfAdmin can still skip it.
     */
    fun report(reason: String, detail: String, upload: Boolean) {
        val text = buildReportText(reason, detail)
        appendTextSafely(File(reportDirectory(), "problem_report.txt"), text)
        ServiceDebugLog.append(TAG, "problem report recorded reason=$reason upload=$upload")
        if (upload) uploadIfAdmin(reason)
    }

    fun reportPreviousAbnormalExitIfNeeded() {
        GlobalScope.launch(Dispatchers.IO) {
            // Each field is read and then set to null in one step, so a second call finds nothing
            // and returns early.
            val marker = previousAbnormalMarker.also { previousAbnormalMarker = null }
            val processExit = previousProcessExit.also { previousProcessExit = null }
            if (marker == null && processExit == null) return@launch
            // When a process exit was captured, it decides the reason label, even if a service
            // marker was also found; both go into the detail, one per line.
            report(
                reason = if (processExit != null) "previous_process_exit" else "previous_service_abnormal_exit",
                detail = listOfNotNull(
                    marker?.let { "service_marker=$it" },
                    processExit,
                ).joinToString("\n"),
                upload = true,
            )
        }
    }

    fun problemReportFile(): File = File(reportDirectory(), "problem_report.txt")

    fun start() {
        if (!started.compareAndSet(false, true)) return
        startMainThreadTicker()
        watchdogJob = GlobalScope.launch(Dispatchers.IO) {
            // Tracks when this loop last woke up, so a late wake-up can be told apart from a
            // stalled main thread.
            var lastTick = SystemClock.elapsedRealtime()
            while (true) {
                delay(WATCHDOG_INTERVAL_MS)
                val now = SystemClock.elapsedRealtime()
                val elapsed = now - lastTick
                // A large gap means the watchdog itself was not running, so reset instead of reporting a stall
                if (elapsed >= WATCHDOG_INTERVAL_MS * 2) {
                    lastMainThreadTick = now
                } else {
                    // For example, if the main thread last ticked at 100,000 and the watchdog
                    // wakes at 132,000, stalledFor is 32,000, which is at least 30,000, so a stall
                    // is reported unless one was reported within the last 300,000 ms.
                    val stalledFor = now - lastMainThreadTick
                    if (stalledFor >= MAIN_THREAD_STALL_MS &&
                        now - lastStallReportAt >= STALL_REPORT_COOLDOWN_MS
                    ) {
                        // The report time is stored before the report runs, so a slow report
                        // cannot let a second stall report through inside the cooldown.
                        lastStallReportAt = now
                        report(
                            reason = "main_thread_stall",
                            detail = buildMainThreadStallDetail(stalledFor),
                            upload = true,
                        )
                    }
                }
                lastTick = now
            }
        }
    }

    private fun startMainThreadTicker() {
        val handler = Handler(Looper.getMainLooper())
        // The runnable posts itself again every 5,000 ms; while the main thread is blocked the
        // repost cannot run, so lastMainThreadTick stops moving.
        val tick = object : Runnable {
            override fun run() {
                lastMainThreadTick = SystemClock.elapsedRealtime()
                handler.postDelayed(this, WATCHDOG_INTERVAL_MS / 2)
            }
        }
        handler.post(tick)
    }

    private fun buildMainThreadStallDetail(stalledMs: Long): String {
        val mainThread = Looper.getMainLooper().thread
        // The stack is read from another thread while the main thread keeps running, and at most
        // 24 frames are kept to bound the size of the report.
        val frames = mainThread.stackTrace.let { stack ->
            if (stack.size > 24) stack.take(24) else stack.toList()
        }
        val stackText = frames.joinToString(" <- ") { element ->
            "${element.className}.${element.methodName}:${element.lineNumber}"
        }
        return "main thread heartbeat delayed ${stalledMs}ms; stack=$stackText"
    }

    /**
     * Each report is a block that begins with a header line and ends with a blank line, so blocks
     * appended one after another stay separable.
     */
    private fun buildReportText(reason: String, detail: String): String {
        return buildString {
            appendLine("===== android problem report =====")
            appendLine("time=${nowText()}")
            appendLine("reason=$reason")
            appendLine("detail=$detail")
            appendLine("version=1.13.18 (667)")
            appendLine("flavor=other")
            appendLine("selected_profile_id=${Settings.selectedProfile}")
            appendLine("remote_profile_id=${Settings.remoteAccessProfileId}")
            appendLine("profile_md5=${Settings.remoteAccessProfileMD5}")
            appendLine("service_mode=${Settings.serviceMode}")
            appendLine("started_by_user=${Settings.startedByUser}")
            appendLine("device=${Build.MANUFACTURER} ${Build.MODEL} sdk=${Build.VERSION.SDK_INT}")
            appendLine("battery_optimization_ignored=${isBatteryOptimizationIgnored()}")
            appendLine()
        }
    }

    private fun isBatteryOptimizationIgnored(): Boolean {
        val application = Application.application
        val powerManager = application.getSystemService(PowerManager::class.java) ?: return false
        return powerManager.isIgnoringBatteryOptimizations(application.packageName)
    }

    /**
     * Replaces the whole marker with fresh fields, which resets created_ms; the starting and
     * started calls both go through here.
     */
    private fun writeServiceMarker(cleanStop: Boolean, status: String, serviceName: String) {
        val data = baseMarkerJson(cleanStop, status, serviceName)
        writeTextSafely(serviceMarkerFile(), data.toString(2))
    }

    private fun updateServiceMarker(cleanStop: Boolean, status: String, serviceName: String, stopReason: String = "") {
        val file = serviceMarkerFile()
        // A marker that exists but will not parse is rebuilt from scratch rather than left broken.
        val data = if (file.exists()) {
            runCatching { JSONObject(readTextSafely(file)) }.getOrNull() ?: baseMarkerJson(cleanStop, status, serviceName)
        } else {
            baseMarkerJson(cleanStop, status, serviceName)
        }
        data.put("clean_stop", cleanStop)
        data.put("status", status)
        // Blank values are skipped, so an existing service_name or stop_reason is kept instead of
        // being cleared.
        if (serviceName.isNotBlank()) data.put("service_name", serviceName)
        if (stopReason.isNotBlank()) data.put("stop_reason", stopReason)
        data.put("last_heartbeat_ms", System.currentTimeMillis())
        data.put("last_heartbeat_time", nowText())
        writeTextSafely(file, data.toString(2))
    }

    private fun baseMarkerJson(cleanStop: Boolean, status: String, serviceName: String): JSONObject {
        return JSONObject()
            .put("clean_stop", cleanStop)
            .put("status", status)
            .put("service_name", serviceName)
            .put("created_ms", System.currentTimeMillis())
            .put("created_time", nowText())
            .put("last_heartbeat_ms", System.currentTimeMillis())
            .put("last_heartbeat_time", nowText())
            .put("version_name", "1.13.18")
            .put("version_code", 667)
            .put("flavor", "other")
            .put("selected_profile_id", Settings.selectedProfile)
            .put("remote_profile_id", Settings.remoteAccessProfileId)
            .put("service_mode", Settings.serviceMode)
            .put("started_by_user", Settings.startedByUser)
    }

    /**
     * Reads the platform's exit history on API 30+ and keeps a formatted chain of the latest
     * exits, skipping any exit the app already handled.
     */
    private fun capturePreviousProcessExit() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        val application = Application.application
        val activityManager = application.getSystemService(ActivityManager::class.java) ?: return
        val exits = runCatching {
            activityManager.getHistoricalProcessExitReasons(application.packageName, 0, 0)
        }.getOrNull() ?: return
        val latest = exits.firstOrNull() ?: return
        // A newest exit with a timestamp of zero or less is ignored and is not saved as the
        // last-seen marker.
        if (latest.timestamp <= 0) return
        val marker = "${latest.timestamp}:${latest.pid}:${latest.reason}:${latest.status}"
        val markerFile = File(reportDirectory(), "last_process_exit.txt")
        // If the newest exit equals the saved marker, it was handled at an earlier launch;
        // otherwise the marker is saved before filtering, so an exit whose chain is all filtered
        // out is not checked again.
        if (readTextSafely(markerFile).trim() == marker) return
        writeTextSafely(markerFile, marker)
        // takeWhile keeps the leading run of entries within 60,000 ms of the newest one and stops
        // at the first older entry; the filter then drops exits that were requested by the user,
        // caused by a package update, or self-initiated.
        val previousChain = exits
            .takeWhile { latest.timestamp - it.timestamp <= PROCESS_EXIT_CHAIN_WINDOW_MS }
            .filter(::isReportableExit)
        if (previousChain.isEmpty()) return
        previousProcessExit = previousChain.joinToString("\n") { exit ->
            formatProcessExit(exit)
        }
    }

    private fun isReportableExit(exit: ApplicationExitInfo): Boolean {
        return exit.reason != ApplicationExitInfo.REASON_USER_REQUESTED &&
            exit.reason != ApplicationExitInfo.REASON_PACKAGE_UPDATED &&
            exit.reason != ApplicationExitInfo.REASON_EXIT_SELF
    }

    /**
     * Reason codes not listed here are printed as UNKNOWN, and formatProcessExit also includes the
     * raw number.
     */
    private fun exitReasonName(reason: Int): String = when (reason) {
        ApplicationExitInfo.REASON_ANR -> "ANR"
        ApplicationExitInfo.REASON_CRASH -> "CRASH"
        ApplicationExitInfo.REASON_CRASH_NATIVE -> "CRASH_NATIVE"
        ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "INITIALIZATION_FAILURE"
        ApplicationExitInfo.REASON_LOW_MEMORY -> "LOW_MEMORY"
        ApplicationExitInfo.REASON_OTHER -> "OTHER"
        ApplicationExitInfo.REASON_SIGNALED -> "SIGNALED"
        ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "DEPENDENCY_DIED"
        ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "EXCESSIVE_RESOURCE_USAGE"
        else -> "UNKNOWN"
    }

    private fun formatProcessExit(exit: ApplicationExitInfo): String {
        return "process_exit reason=${exitReasonName(exit.reason)}(${exit.reason}) " +
            "status=${exit.status} timestamp=${exit.timestamp} pss=${exit.pss}KB rss=${exit.rss}KB " +
            "description=${exit.description.orEmpty()}"
    }

    /**
     * An upload needs a matching remote-access email and an active session, and happens at most
     * once every 600,000 ms per process, since lastAutoUploadAt is kept only in memory.
     */
    private fun uploadIfAdmin(reason: String) {
        if (!Settings.remoteAccessEmail.equals(ADMIN_EMAIL, ignoreCase = true)) {
            ServiceDebugLog.append(TAG, "skip automatic upload for non-admin account")
            return
        }
        if (!Settings.hasRemoteAccessSession) {
            ServiceDebugLog.append(TAG, "skip automatic upload: no remote access session")
            return
        }
        val now = System.currentTimeMillis()
        // The cooldown is checked before the upload starts, so a failed upload still blocks
        // further automatic uploads for the full cooldown.
        if (now - lastAutoUploadAt < REPORT_COOLDOWN_MS) return
        lastAutoUploadAt = now
        GlobalScope.launch(Dispatchers.IO) {
            LinuxLabLogUploadManager.uploadDiagnostics("automatic:$reason").onFailure {
                ServiceDebugLog.append(TAG, "automatic upload failed: ${it.message}")
            }.onSuccess {
                ServiceDebugLog.append(TAG, "automatic upload succeeded reason=$reason")
            }
        }
    }

    /**
     * mkdirs runs on every call, so every path built from this directory can be written without
     * creating it first.
     */
    private fun reportDirectory(): File {
        return File(Application.application.filesDir, "service_debug").apply { mkdirs() }
    }

    private fun serviceMarkerFile(): File = File(reportDirectory(), "service_running_marker.json")

    private fun nowText(): String = synchronized(timeFormat) { timeFormat.format(Date()) }

    /**
     * Returns an empty string when the file is missing or cannot be read, so callers treat a
     * missing file and an empty file the same way.
     */
    private fun readTextSafely(file: File): String {
        return runCatching { file.readText() }.getOrDefault("")
    }

    /**
     * Write failures are caught and ignored, so marker and report writes never throw to their
     * callers.
     */
    private fun writeTextSafely(file: File, value: String) {
        runCatching {
            file.parentFile?.mkdirs()
            file.writeText(value)
        }
    }

    private fun appendTextSafely(file: File, value: String) {
        runCatching {
            file.parentFile?.mkdirs()
            file.appendText(value)
        }
    }
}
