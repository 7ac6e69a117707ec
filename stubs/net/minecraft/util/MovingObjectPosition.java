// Stand-in for Minecraft's MovingObjectPosition.
package net.minecraft.util;

public class MovingObjectPosition {
	private final BlockPos pos;

	public MovingObjectPosition(BlockPos pos) {
		this.pos = pos;
	}

	public BlockPos func_178782_a() {
		return pos;
	}
}
