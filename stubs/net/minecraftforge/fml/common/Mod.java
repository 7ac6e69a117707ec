// Stand-in for FML's Mod.
package net.minecraftforge.fml.common;

/**
 * All four elements are required here; FML gives most of them defaults.
 */
public @interface Mod {
	String modid();

	String version();

	String acceptableRemoteVersions();

	String acceptedMinecraftVersions();

	public @interface EventHandler {
	}
}
