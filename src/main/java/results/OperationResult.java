package results;

/**
 * The answer of a POST whose content nobody reads (friend request, message delete): the handlers
 * only cast to this type. ApiService's RegisterResponse is that answer.
 */
public interface OperationResult {
}
