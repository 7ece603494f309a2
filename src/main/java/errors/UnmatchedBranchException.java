package errors;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's {@link NoWhenBranchMatchedException} under the name the app's files throw it by. */
public final class UnmatchedBranchException extends NoWhenBranchMatchedException {
}
