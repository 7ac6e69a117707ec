// Stand-in for Forge's BlockEvent.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Carries only position and player; Forge's also carries the world and block state.
 */
public class BlockEvent extends Event {
	public final BlockPos pos;
	public final EntityPlayerMP player;

	BlockEvent(BlockPos pos, EntityPlayerMP player) {
		this.pos = pos;
		this.player = player;
	}

	public static class BreakEvent extends BlockEvent {

		public BreakEvent(BlockPos pos, EntityPlayerMP player) {
			super(pos, player);
		}

		public EntityPlayerMP getPlayer() {
			return player;
		}
	}

	public static class PlaceEvent extends BlockEvent {

		public PlaceEvent(BlockPos pos, EntityPlayerMP player) {
			super(pos, player);
		}
	}
}
