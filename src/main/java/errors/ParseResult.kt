package errors

import api.ErrorCode

/** [parseError] as the Kotlin callers write it, on the throwable. */
fun Throwable.parseResult(): Pair<ErrorCode, String> = parseError(this)
