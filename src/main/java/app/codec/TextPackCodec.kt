/*
 * Packs text into byte codewords. Each character maps to one or more small values, the values are
 * grouped in threes, and each triplet becomes two codewords. The remaining capacity of the
 * Buffer's window decides how the end of input is handled. encode drives the loop through
 * encodeChar, calls backtrack near the end of input, and finishes with flush; emitTriplet does the
 * packing. The class also does DNS lookup, Bundle filtering, resource closing and an always-empty
 * file cache. Its companion holds shared constants, collection-to-array copying and a
 * single-thread executor factory.
 */
package app.codec

import android.os.Bundle
import app.core.ByteCounter
import app.core.CloseableResource
import app.core.ResultCallback
import encoder.Buffer
import encoder.SymbolEncoder
import network.HostResolver
import org.json.JSONException
import org.json.JSONObject
import requests.Request
import responses.Response
import tasks.Result
import tasks.ResultContinuation
import tasks.Results
import v4.Stream
import java.io.File
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TextPackCodec: FileCache, Stream, SymbolEncoder, ResultCallback, HostResolver, ResultContinuation {
    constructor(){}
    @Throws(JSONException::class)
    constructor(json: JSONObject){
        val commitmentPaymentsCount: Int = json.getInt("commitmentPaymentsCount")
        val subsequentCommitmentPaymentsCount: Int = json.optInt("subsequentCommitmentPaymentsCount")
    }

    /**
     * Returns every address InetAddress reports for the name. A NullPointerException from the
     * system lookup is rethrown as UnknownHostException with the original exception as its cause.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val unknownHostException =
                UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }

    /**
     * Every request misses: no file is ever returned, and put stores nothing.
     */
    override fun resolveFile(request: Request): File? {
        return null
    }

    override fun put(request: Request, response: Response) {}

    /**
     * A Bundle carrying the key google.messenger becomes a null success; any other Bundle, or
     * null, passes through unchanged. A non-Bundle argument throws ClassCastException.
     */
    override fun apply(o: Any?): Result {
        val bundle = o as Bundle?
        return Results.success(if (bundle != null && bundle.containsKey("google.messenger")) null else bundle)
    }

    override fun accept(o: Any?) {
        (o as CloseableResource).close()
    }

    fun getBlockSize() = 1

    /**
     * Reads characters until input ends or the triplet check stops the loop, then always hands sb
     * to flush. Each full triplet counts as two codewords. For example, 7 pending values make 2
     * triplets, so 4 codewords are added before the window and the remaining capacity are
     * recomputed.
     */
    override fun encode(buffer: Buffer) {
        val sb = StringBuilder()
        while (buffer.hasRemaining()) {
            val currentChar = buffer.readChar()
            // The position is advanced before encoding so that backtrack and flush can step back
            // by one onto the last character.
            buffer.position++
            var codewordCount = encodeChar(currentChar, sb)
            val msgLength = (sb.length / 3) shl 1
            val curCodewordCount = buffer.codewordCount() + msgLength
            buffer.updateWindow(curCodewordCount)
            val available = buffer.window.dataCapacity - curCodewordCount
            if (!buffer.hasRemaining()) {
                // Move trailing characters that do not fill a whole triplet back into the buffer
                val removed = StringBuilder()
                // Two leftover values are kept only when exactly two codewords remain, so flush
                // can pad them; otherwise the last character is taken back.
                if (sb.length % 3 == 2 && (available < 2 || available > 2)) {
                    codewordCount = backtrack(buffer, sb, removed, codewordCount)
                }
                // A single leftover is kept only if the last character produced at most three
                // values and exactly one codeword remains; otherwise characters are taken back one
                // by one.
                while (sb.length % 3 == 1 && (codewordCount <= 3 && available != 1 || codewordCount > 3)) {
                    codewordCount = backtrack(buffer, sb, removed, codewordCount)
                }
                break
            }
            // The check runs only on a triplet boundary, so no partial triplet is cut off. If the
            // call does not return the block size, the state is reset and flush emits the finished
            // triplets.
            if (sb.length % 3 == 0 && androidx.activity.m_2.m(
                    buffer.data,
                    buffer.position,
                    getBlockSize()
                ) != getBlockSize()
            ) {
                buffer.state = 0
                break
            }
        }
        flush(buffer, sb)
    }

    /**
     * Handles the leftover count. Two values are padded with a zero into a full triplet. One value
     * is allowed only when exactly one codeword remains. Zero needs no padding. Any other case,
     * such as one leftover with more space free, throws IllegalStateException. The state always
     * ends at 0.
     */
    fun flush(buffer: Buffer, sb: StringBuilder) {
        val msgLength = (sb.length / 3) shl 1
        val rest = sb.length % 3
        val curCodewordCount = buffer.codewordCount() + msgLength
        buffer.updateWindow(curCodewordCount)
        val available = buffer.window.dataCapacity - curCodewordCount
        if (rest == 2) {
            sb.append(0.toChar()) // Pad the last triplet
            while (sb.length >= 3) {
                emitTriplet(buffer, sb)
            }
            if (buffer.hasRemaining()) {
                buffer.writeChar('\u00fe') // unlatch
            }
        } else if (available == 1 && rest == 1) {
            while (sb.length >= 3) {
                emitTriplet(buffer, sb)
            }
            if (buffer.hasRemaining()) {
                buffer.writeChar('\u00fe') // unlatch
            }
            // else no unlatch
            buffer.position-- // prepare to emit last C40/Text character in new symbol
        } else if (rest == 0) {
            while (sb.length >= 3) {
                emitTriplet(buffer, sb)
            }
            if (available > 0 || buffer.hasRemaining()) {
                buffer.writeChar('\u00fe') // unlatch
            }
        } else {
            throw IllegalStateException("Unexpected case. Please report!")
        }
        buffer.state = 0
    }

    /**
     * Appends one character's values and returns how many it added. Space gives 3, digits give
     * 4..13 ('7' gives 55-48+4=11), and capitals give 14..39 ('C' gives 16). Other codes below 128
     * add a shift value of 0, 1 or 2, then an offset; '@' (64) gives 1, then 21. Codes of 128 or
     * more add 1 and 30, then recurse on the code minus 128, so 193 yields 1, 30, 14 and returns
     * 3.
     */
    fun encodeChar(_char: Char, sb: StringBuilder): Int {
        val c = _char.code
        return when {
            c == 32 -> {
                sb.append(3.toChar())
                1
            }
            c in 48..57 -> {
                val v = c - 48 + 4
                sb.append(v.toChar())
                1
            }
            c in 65..90 -> {
                val v = c - 65 + 14
                sb.append(v.toChar())
                1
            }
            c < 32 -> {
                sb.append(0.toChar()) // Shift 1 Set
                sb.append(c.toChar())
                2
            }
            c in 33..47 -> {
                sb.append(1.toChar()) // Shift 2 Set
                sb.append((c - 33).toChar())
                2
            }
            c in 58..64 -> {
                sb.append(1.toChar()) // Shift 2 Set
                sb.append((c - 58 + 15).toChar())
                2
            }
            c in 91..95 -> {
                sb.append(1.toChar()) // Shift 2 Set
                sb.append((c - 91 + 22).toChar())
                2
            }
            c in 96..127 -> {
                sb.append(2.toChar()) // Shift 3 Set
                sb.append((c - 96).toChar())
                2
            }
            else -> {
                // Shift 2 Set, Upper Shift
                sb.append("\u0001\u001e")
                var charsProcessed = 2
                charsProcessed += encodeChar((c - 128).toChar(), sb) // Recursively encode the remaining character
                charsProcessed
            }
        }
    }

    /**
     * Undoes the last character. It removes the values that character added to the end of the
     * first builder, moves the position back onto it, and re-encodes it into the second builder.
     * It then clears the window so capacity is recomputed, and returns the new value count.
     */
    fun backtrack(
        buffer: Buffer,
        originalSBContent: StringBuilder,
        sbWithECIinserted: StringBuilder,
        codewordCount: Int
    ): Int {
        val lengthAdded = originalSBContent.length
        originalSBContent.delete(lengthAdded - codewordCount, lengthAdded)
        buffer.position--
        val encodeChar = encodeChar(buffer.readChar(), sbWithECIinserted)
        buffer.window = null
        return encodeChar
    }

    companion object {

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any?>(0)
        @JvmField
        val INSTANCE = TextPackCodec()
        @JvmField
        val DEFAULT_COUNTER = ByteCounter(0)
        @JvmField
        val EMPTY_BYTES = ByteArray(0)
        @JvmField
        val CHANNEL_COUNTS = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)
        @JvmField
        val SAMPLE_RATES = intArrayOf(-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1,
            -1)
        @JvmField
        val BITRATES = intArrayOf(64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536,
            1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680)
        @JvmField
        val DEFAULT_INSTANCE = TextPackCodec()

        /**
         * Packs the first three values as 1600*c1 + 40*c2 + c3 + 1 and appends the high byte, then
         * the low byte. For 14, 15, 16 the sum is 23017, which gives 89 and 233. sb must hold at
         * least three values.
         */
        @JvmStatic
        fun emitTriplet(buffer: Buffer, sb: StringBuilder) {
            val c1 = sb[0]
            val c2 = sb[1]
            val c3 = sb[2]
            val v = c2.code * 40 + c1.code * 1600 + c3.code + 1
            val cw1 = (v / 256)
            val cw2 = (v % 256)

            val cs = charArrayOf(cw1.toChar(), cw2.toChar())
            buffer.out.append(String(cs))
            sb.delete(0, 3)
        }

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any?>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by roughly half when the collection has more elements than its size reported
                            var newSize = (next * 3 + 1) ushr 1
                            // If the growth calculation overflows, the size is capped at
                            // 2147483645; at that cap, further growth throws OutOfMemoryError.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            return result.copyOf(next)
                        }
                        i = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @JvmStatic
        fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // Mark the end of the copied elements in the caller's array
                                array[next] = null
                                return array
                            }
                            return result.copyOf(next)
                        }
                        i = next
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        /**
         * One thread and an unbounded queue run tasks in submission order. The thread may exit
         * after 60 idle seconds, and the wrapper hides the pool's settings from callers.
         */
        @JvmStatic
        fun newSingleThreadExecutor(): ExecutorService {
            val factory = Executors.defaultThreadFactory()
            val executor = ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, LinkedBlockingQueue(),
                factory)
            executor.allowCoreThreadTimeOut(true)
            return Executors.unconfigurableExecutorService(executor)
        }
    }
}
