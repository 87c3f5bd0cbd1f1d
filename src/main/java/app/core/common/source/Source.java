/*
 * Empty interface; it adds no methods and serves only as a type.
 */
package app.core.common.source;

public interface Source
{
}
