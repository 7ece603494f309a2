/*
 * Unchecked exception for startup failures, carrying a fixed default message, a custom message or
 * a wrapped cause.
 */
package app.startup;

public final class StartupException extends RuntimeException {
   public StartupException(String message) {
      super(message);
   }

   public StartupException() {
      super("Failed to bind to the service.");
   }

   public StartupException(Throwable cause) {
      super(cause);
   }
}
