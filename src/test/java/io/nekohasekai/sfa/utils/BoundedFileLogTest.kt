/*
 * Writes 60,000 lines of 11 bytes each (660,000 bytes, past 512 KiB) and appends one more line. It
 * then checks that the file was cut to about 384 KiB (393,216 bytes), starting at a whole line and
 * keeping the newest lines.
 */
package io.nekohasekai.sfa.utils

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class BoundedFileLogTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun logPast512KiBIsTrimmedTo384KiBOnWholeLines() {
        val file = File(folder.root, "logs/test.log")
        file.parentFile.mkdirs()
        file.writeText((0 until 60_000).joinToString("") { "line-%05d\n".format(it) }) // 660,000 bytes
        BoundedFileLog.append(file, "last\n")
        val text = file.readText()
        assertTrue(file.length() <= 384 * 1024 + "last\n".length)
        // The lower bound allows up to one 11-byte line less than 384 KiB.
        assertTrue(file.length() > 384 * 1024 - 11)
        assertTrue(text.startsWith("line-") && text.endsWith("line-59999\nlast\n"))
    }
}
