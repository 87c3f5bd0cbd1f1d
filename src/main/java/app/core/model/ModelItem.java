/*
 * Declares nothing, so implementing it adds no behaviour at all.
 */
package app.core.model;

public interface ModelItem
{
}
