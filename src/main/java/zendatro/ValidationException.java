/*
 * Unchecked validation failure carrying a message and the name of the affected table.
 */
package zendatro;

public class ValidationException extends RuntimeException {

	public String tableName;

	public ValidationException(String errorMessage, String tableName) {
		super(errorMessage);
		this.tableName = tableName;
	}

}
