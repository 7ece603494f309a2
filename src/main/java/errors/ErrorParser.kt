/*
 * Walks a throwable and its causes until one can be classified, matching server texts against
 * ErrorCode messages. At each link it checks, in order, for an HttpException, an IOException, and
 * a message equal to some constant's. The first match decides the result.
 */
@file:JvmName("ErrorParser")

package errors

import api.ErrorCode
import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException

/**
 * Reads the backend's answer out of a failed call: the [ErrorCode] whose message the server sent
 * (an error answer is `{"status":"error","message":<text>}`), paired with that text. No answer at
 * all (an IOException somewhere in the causes) gives UNABLE_TO_CONNECT; a text no constant has,
 * SERVER_UNKNOWN_ERROR; a throwable with no server text, UNKNOWN_ERROR with its own message.
 * The error body is peeked, not consumed, so the same throwable can be parsed again.
 */
fun parseError(error: Throwable): Pair<ErrorCode, String> {
    // The loop ends when the chain runs out or a cause points at itself.
    var cause: Throwable? = error
    while (cause != null) {
        if (cause is HttpException) {
            val text = cause.response()?.errorBody()?.let { body ->
                try {
                    // peek reads a copy of the buffered body, leaving the original unread.
                    // Malformed JSON, or a non-object, is caught and gives null.
                    val json = JsonParser.parseString(body.source().peek().readUtf8())
                    if (json.isJsonObject && json.asJsonObject.has("message")) json.asJsonObject.get("message").asString else null
                } catch (e: Exception) {
                    null
                }
            } ?: cause.message()
            // For example, a server message "X" that no constant has gives SERVER_UNKNOWN_ERROR
            // paired with "X".
            return Pair(ErrorCode.values().firstOrNull { it.message == text } ?: ErrorCode.SERVER_UNKNOWN_ERROR, text)
        }
        if (cause is IOException) {
            return Pair(ErrorCode.UNABLE_TO_CONNECT, ErrorCode.UNABLE_TO_CONNECT.message)
        }
        // Any cause whose own message equals a constant's message maps straight to that constant.
        ErrorCode.values().firstOrNull { it.message == cause!!.message }?.let { return Pair(it, it.message) }
        // takeIf stops the walk when a throwable lists itself as its cause.
        cause = cause.cause.takeIf { it !== cause }
    }
    // Reached only when no link matched; the outer throwable's own message is kept when it has
    // one.
    return Pair(ErrorCode.UNKNOWN_ERROR, error.message ?: ErrorCode.UNKNOWN_ERROR.message)
}
