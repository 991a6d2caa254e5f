/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package dms;

public class ValidationException extends RuntimeException {
    public ValidationException(String s) {
        super(s);
    }
}
