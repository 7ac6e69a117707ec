// Stand-in for Minecraft's BlockPos.
package net.minecraft.util;

/**
 * Lacks Minecraft's coordinate-based equals and hashCode.
 */
public class BlockPos {
	public final int x, y, z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos func_177972_a(EnumFacing side) {
		return new BlockPos(x + side.x, y + side.y, z + side.z);
	}

	@Override
	public String toString() {
		return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
