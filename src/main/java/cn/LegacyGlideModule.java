/*
 * Joins the options hook and the component-registration hook in one deprecated module type.
 */
package cn;

@Deprecated
public interface LegacyGlideModule extends GlideOptionsModule, GlideComponentsRegistrar {
}
