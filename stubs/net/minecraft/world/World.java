// Stand-in for Minecraft's World.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.BlockPos;
import net.minecraft.world.chunk.Chunk;

public class World {
	public final WorldProvider field_73011_w;
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public World(int dimension, String name) {
		this.field_73011_w = new WorldProvider(dimension, name);
	}

	public void setBlock(BlockPos p, Block block) {
		blocks.put(p.toString(), block);
	}

	public Block func_180495_p(BlockPos p) {
		Block block = blocks.get(p.toString());
		return block != null ? block : new Block("Air");
	}

	/**
	 * Builds a new Chunk on each call, where Minecraft returns the loaded chunk.
	 */
	public Chunk func_175726_f(BlockPos p) {
		return new Chunk(p.x >> 4, p.z >> 4);
	}
}
