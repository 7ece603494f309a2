/*
 * Maps every error to an immediate result holding an ErrorSignal made from the source's detail,
 * ignoring the input itself.
 */
package app.core;

public final class ErrorMapping implements Mapper {

    public final ErrorSource source;

    public ErrorMapping(final ErrorSource source) {
        this.source = source;
    }

    @Override
    public final Result onError(final Object input) {
        return Results.immediate(new ErrorSignal(source.detail));
    }
}
