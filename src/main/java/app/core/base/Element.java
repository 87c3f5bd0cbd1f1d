/*
 * Declares no members, so it serves only as a common type.
 */
package app.core.base;

public interface Element
{
}
