/*
 * Splits an optional leading emoji off a line name by checking code points against fixed Unicode
 * ranges. split trims leading whitespace, asks consumeLeadingEmojiSequence how many chars the
 * emoji takes up, and cuts the string at that point. The scanner uses isEmojiBase,
 * isRegionalIndicator and isSkinToneModifier to classify each code point, and nextCodePointIndex
 * to step over surrogate pairs.
 */
package io.nekohasekai.sfa.utils

/**
 * Pure-Kotlin splitter for a leading emoji on a subscription line name.
 *
 * Deterministic — no ICU dependency. Handles ZWJ sequences, skin-tone
 * modifiers, variation selectors, keycaps, and regional-indicator flags.
 */
object LineNameEmoji {

    /**
     * leadingEmoji is null when no emoji was found, and displayName is then the whole trimmed
     * input.
     */
    data class Split(val leadingEmoji: String?, val displayName: String)

    /**
     * A name made only of an emoji gets the emoji in both fields, and "1 Line" gives Split(null,
     * "1 Line") because a digit without a keycap mark is not an emoji.
     */
    fun split(raw: String): Split {
        val trimmed = raw.trimStart()
        if (trimmed.isEmpty()) return Split(null, raw.trim())

        val len = consumeLeadingEmojiSequence(trimmed)
        if (len == 0) return Split(null, raw.trim())

        val emoji = trimmed.substring(0, len)
        /**
         * len counts UTF-16 chars, not code points, so the cut lands after any surrogate pairs.
         */
        val display = trimmed.substring(len).trimStart()
        // Fall back to the whole trimmed name if nothing follows the emoji.
        return Split(emoji, if (display.isBlank()) raw.trim() else display)
    }

    /**
     * Returns how many chars the leading emoji sequence spans, or 0 when there is none; 0 makes
     * split keep the name whole.
     */
    private fun consumeLeadingEmojiSequence(s: String): Int {
        if (s.isEmpty()) return 0
        val firstCp = s.codePointAt(0)
        // A flag is a pair of regional indicators.
        if (isRegionalIndicator(firstCp)) {
            var i = s.nextCodePointIndex(0)
            if (i < s.length && isRegionalIndicator(s.codePointAt(i))) {
                i = s.nextCodePointIndex(i)
                // Each regional indicator is a surrogate pair, so a complete flag returns 4.
                return i
            }
            // A lone regional indicator, with its second half missing, is not treated as an emoji.
            return 0
        }
        if (!isEmojiBase(firstCp)) return 0
        // A digit, number sign or asterisk counts only when a keycap mark follows it.
        if (firstCp == NUMBER_SIGN || firstCp == ASTERISK || firstCp in DIGIT_ZERO..DIGIT_NINE) {
            var k = s.nextCodePointIndex(0)
            // The VS16 between the symbol and the keycap mark is optional, so symbol+keycap gives
            // 2 chars and symbol+VS16+keycap gives 3.
            if (k < s.length && s.codePointAt(k) == VARIATION_SELECTOR_16) k = s.nextCodePointIndex(k)
            return if (k < s.length && s.codePointAt(k) == COMBINING_ENCLOSING_KEYCAP) s.nextCodePointIndex(k) else 0
        }
        var i = s.nextCodePointIndex(0)
        // After the base, VS16, skin-tone modifiers and ZWJ joins extend the sequence; the first
        // other code point stops it, and i is then that code point's char index.
        loop@ while (i < s.length) {
            val cp = s.codePointAt(i)
            when {
                cp == VARIATION_SELECTOR_16 -> i = s.nextCodePointIndex(i)
                cp == ZERO_WIDTH_JOINER -> {
                    val afterZwj = s.nextCodePointIndex(i)
                    if (afterZwj < s.length) {
                        val next = s.codePointAt(afterZwj)
                        if (isEmojiBase(next) || isRegionalIndicator(next)) {
                            i = s.nextCodePointIndex(afterZwj)
                            continue@loop
                        }
                    }
                    // A ZWJ not followed by an emoji base or a regional indicator ends the
                    // sequence just after the ZWJ, so the trailing joiner stays in the emoji part.
                    return afterZwj
                }
                isSkinToneModifier(cp) -> i = s.nextCodePointIndex(i)
                // A keycap mark closes the sequence at once, and nothing after it is consumed.
                cp == COMBINING_ENCLOSING_KEYCAP -> return s.nextCodePointIndex(i)
                else -> break@loop
            }
        }
        return i
    }

    /**
     * Digits, number sign and asterisk are included so they can follow a ZWJ; at the start of a
     * name the keycap branch handles them first.
     */
    private fun isEmojiBase(cp: Int): Boolean =
        when {
            isRegionalIndicator(cp) -> true
            cp in EMOJI_MISC_SYMBOLS_START until EMOJI_DINGBATS_START -> true
            cp in EMOJI_DINGBATS_START..EMOJI_DINGBATS_END -> true
            cp in EMOJI_SUPPLEMENTAL_START..EMOJI_SUPPLEMENTAL_END -> true
            cp in EMOJI_EXTENDED_START..EMOJI_EXTENDED_END -> true
            cp == CIRCLED_LATIN_CAPITAL_M -> true
            cp == NUMBER_SIGN || cp == ASTERISK -> true
            cp in DIGIT_ZERO..DIGIT_NINE -> true
            else -> false
        }

    private fun isRegionalIndicator(cp: Int) =
        cp in REGIONAL_INDICATOR_START..REGIONAL_INDICATOR_END

    private fun isSkinToneModifier(cp: Int) =
        cp in SKIN_TONE_START..SKIN_TONE_END

    /**
     * Steps past the code point at start: 2 chars for a surrogate pair, 1 otherwise.
     */
    private fun String.nextCodePointIndex(start: Int): Int =
        start + Character.charCount(codePointAt(start))

    private const val REGIONAL_INDICATOR_START = 0x1F1E6
    private const val REGIONAL_INDICATOR_END = 0x1F1FF
    private const val SKIN_TONE_START = 0x1F3FB
    private const val SKIN_TONE_END = 0x1F3FF
    private const val VARIATION_SELECTOR_16 = 0xFE0F
    private const val ZERO_WIDTH_JOINER = 0x200D
    private const val COMBINING_ENCLOSING_KEYCAP = 0x20E3
    private const val EMOJI_MISC_SYMBOLS_START = 0x2600
    private const val EMOJI_DINGBATS_START = 0x2700
    private const val EMOJI_DINGBATS_END = 0x27BF
    private const val EMOJI_SUPPLEMENTAL_START = 0x1F300
    private const val EMOJI_SUPPLEMENTAL_END = 0x1FAFF
    private const val EMOJI_EXTENDED_START = 0x1F900
    private const val EMOJI_EXTENDED_END = 0x1F9FF
    private const val CIRCLED_LATIN_CAPITAL_M = 0x24C2
    private const val NUMBER_SIGN = '#'.code
    private const val ASTERISK = '*'.code
    private const val DIGIT_ZERO = '0'.code
    private const val DIGIT_NINE = '9'.code
}
