// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Lacks Forge's useBlock and useItem results.
 */
public class PlayerInteractEvent extends Event {

	public enum Action {
		RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
	}

	public final EntityPlayerMP entity, entityPlayer;
	public final World world;
	public final Action action;
	public final BlockPos pos;
	public final EnumFacing face;

	public PlayerInteractEvent(EntityPlayerMP player, Action action, BlockPos pos, EnumFacing face) {
		this.entity = this.entityPlayer = player;
		this.world = player.field_70170_p;
		this.action = action;
		this.pos = pos;
		this.face = face;
	}
}
