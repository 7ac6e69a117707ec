// Stand-in for Minecraft's Chunk.
package net.minecraft.world.chunk;

public class Chunk {
	public final int field_76635_g, field_76647_h;

	public Chunk(int x, int z) {
		this.field_76635_g = x;
		this.field_76647_h = z;
	}
}
