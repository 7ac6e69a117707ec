// Stand-in for Minecraft's WorldProvider.
package net.minecraft.world;

public class WorldProvider {
	private final int dimension;
	private final String name;

	public WorldProvider(int dimension, String name) {
		this.dimension = dimension;
		this.name = name;
	}

	public int func_177502_q() {
		return dimension;
	}

	public String func_80007_l() {
		return name;
	}
}
