// Stand-in for Minecraft's Block, serving as its own block state too.
package net.minecraft.block;

public class Block {
	private final String name;

	public Block(String name) {
		this.name = name;
	}

	public Block func_177230_c() {
		return this;
	}

	/**
	 * Raw name here, not Minecraft's translated one.
	 */
	public String func_149732_F() {
		return name;
	}
}
