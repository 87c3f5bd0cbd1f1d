/*
 * Declares a single accessor for objects that hand out a Record.
 */
package session;

public interface RecordProvider {

	Record getRecord();
}
