/*
 * Unchecked exception for data-access failures, built from a message, a cause, or both.
 */
package fstop;

public class DAOException extends RuntimeException {
    public static final long serialVersionUID = 4L;

    public DAOException(String s) {
        super(s);
    }

    public DAOException(Throwable e) {
        super(e);
    }

    public DAOException(String s, Throwable e) {
        super(s, e);
    }
}
