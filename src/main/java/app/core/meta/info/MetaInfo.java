/*
 * Empty interface with no methods; it works only as a type.
 */
package app.core.meta.info;

public interface MetaInfo
{
}
