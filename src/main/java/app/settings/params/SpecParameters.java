/*
 * Empty marker type shared by the parameter classes in this package.
 */
package app.settings.params;

public interface SpecParameters
{
}
