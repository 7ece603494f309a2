package helpers;

/**
 * Type of SettingsActivity's {@code helper} field, which nothing assigns or reads; it has no
 * members.
 */
public final class ActivityHelper {
}
