package app.camera

import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.PreviewUnderExposureQuirk
import n0.p2
import n0.r2_2

object StreamUseCaseConstants {

    /**
     * Config option holding the stream use case of a stream spec.
     */
    @JvmField
    val STREAM_USE_CASE: n0.g_2<Long> =
        n0.g_2("camera2.streamSpec.streamUseCase", Long::class.javaPrimitiveType!!, null)

    /**
     * Value of SCALER_AVAILABLE_STREAM_USE_CASES_PREVIEW_VIDEO_STILL, which needs API 33.
     */
    private const val DEFAULT_PREVIEW_VIDEO_STILL = 4L

    /**
     * Capture types allowed for each stream use case.
     */
    @JvmField
    val USE_CASE_COMBINATIONS: Map<Long, Set<r2_2>> = buildMap {
        // Below API 33 this map stays empty, so isValidUseCaseCombination is false for every
        // stream use case there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            put(
                DEFAULT_PREVIEW_VIDEO_STILL,
                setOf(r2_2.PREVIEW, r2_2.METERING_REPEATING, r2_2.IMAGE_ANALYSIS)
            )
            put(1L, setOf(r2_2.PREVIEW, r2_2.METERING_REPEATING, r2_2.IMAGE_ANALYSIS))
            put(2L, setOf(r2_2.IMAGE_CAPTURE))
            put(3L, setOf(r2_2.VIDEO_CAPTURE))
        }
    }

    /**
     * Capture types a shared stream has to cover exactly, for each stream use case.
     */
    @JvmField
    val STREAM_SHARING_COMBINATIONS: Map<Long, Set<r2_2>> = buildMap {
        // Also empty below API 33, so stream sharing is never valid there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            put(
                DEFAULT_PREVIEW_VIDEO_STILL,
                setOf(r2_2.PREVIEW, r2_2.IMAGE_CAPTURE, r2_2.VIDEO_CAPTURE)
            )
            put(3L, setOf(r2_2.PREVIEW, r2_2.VIDEO_CAPTURE))
        }
    }

    /**
     * Returns a config with [STREAM_USE_CASE] set to [streamUseCase], or null when
     * [baseConfig] already holds that value.
     */
    @JvmStatic
    fun withStreamUseCase(
        baseConfig: n0.r0_2,
        streamUseCase: Long?,
    ): z.a_2? {
        // Both checks are needed: the option must be present and equal. A missing option always
        // produces a new config.
        if (baseConfig.H(STREAM_USE_CASE) &&
            baseConfig.j(STREAM_USE_CASE) == streamUseCase
        ) {
            // StreamUseCase is already configured, skip the config.
            return null
        }
        val stub = n0.k1_2.e(baseConfig)
        stub.m(STREAM_USE_CASE, streamUseCase)
        return z.a_2(26, stub)
    }

    /**
     * Checks if [captureType] is allowed for [streamUseCase]. For stream sharing, all of
     * [captureTypes] must form exactly the stream sharing combination of [streamUseCase].
     */
    @JvmStatic
    fun isValidUseCaseCombination(
        captureType: r2_2,
        streamUseCase: Long,
        captureTypes: List<*>,
    ): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Stream sharing is checked only against the sharing map, never against
            // USE_CASE_COMBINATIONS.
            if (captureType == r2_2.STREAM_SHARING) {
                if (!STREAM_SHARING_COMBINATIONS.containsKey(streamUseCase)) {
                    return false
                }
                val useCaseCombination: Set<r2_2> =
                    STREAM_SHARING_COMBINATIONS[streamUseCase]!!
                // A size mismatch rules out the list before any entry is checked. Example: for use
                // case 3, [PREVIEW, VIDEO_CAPTURE] passes, while [PREVIEW] fails here.
                if (captureTypes.size != useCaseCombination.size) {
                    return false
                }
                for (useCaseConfig in captureTypes) {
                    // A null entry fails, since no set holds null.
                    if (!useCaseCombination.contains(useCaseConfig as r2_2?)) {
                        return false
                    }
                }
                return true
            }
            if (!USE_CASE_COMBINATIONS.containsKey(streamUseCase)) {
                return false
            }
            return USE_CASE_COMBINATIONS[streamUseCase]!!.contains(captureType)
        }
        return false
    }

    /**
     * Checks the config flag and the value of [n0.z0_2.Y] to decide if the preview quirk
     * applies to [captureType].
     */
    @JvmStatic
    fun shouldApplyPreviewQuirk(baseConfig: n0.r0_2, captureType: r2_2): Boolean {
        // When the flag is set, the quirk never applies. When it is absent, it reads as false.
        if (!baseConfig.r(p2.M, false)) {
            val option = n0.z0_2.Y
            if (baseConfig.H(option)) {
                val value = (baseConfig.j(option) as Number).toInt()
                when (captureType.ordinal) {
                    // Only ordinal 0 with a value of 2 returns true. Every other case falls
                    // through to false.
                    0 -> if (value == 2) return true
                    // The quirk lookup result is not used for this capture type.
                    3 -> d0.b_2.a.k(PreviewUnderExposureQuirk::class.java)
                }
            }
        }
        return false
    }

}
