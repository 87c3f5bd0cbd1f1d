/*
 * Member-less interface, usable only as a common declared type.
 */
package app.core.model.data;

public interface RecordData
{
}
