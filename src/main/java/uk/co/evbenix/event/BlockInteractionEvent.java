/*
 * Event listeners that feed BlockLog. Breaks, placements and bucket fills are queued as BREAK or
 * PLACE entries. Clicks from a player in inspection mode become log lookups instead of normal
 * interactions.
 */
package uk.co.evbenix.event;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import uk.co.evbenix.main.util.BlockLog;

public class BlockInteractionEvent {

	@SubscribeEvent
	public void bucketEvent(FillBucketEvent e) {
		if (e.entityPlayer instanceof EntityPlayerMP) {
			// A bucket fill is recorded as PLACE at the position taken from the event's target.
			BlockLog.saveBlockLogAction(BlockLog.BlockLogData.BlockAction.PLACE, (EntityPlayerMP) e.entityPlayer,
					e.target.func_178782_a());
		}
	}

	@SubscribeEvent
	public void interactWithBlock(PlayerInteractEvent e) {
		if (e.entity instanceof EntityPlayerMP) {
			if (e.action != PlayerInteractEvent.Action.RIGHT_CLICK_AIR) {
				boolean isInspecting = e.entityPlayer.func_174793_f().getEntityData().func_74767_n("inspecting_bl");
				if (isInspecting) {
					// A left-click inspects the clicked block itself. Any other click inspects the
					// neighbouring position on the clicked face.
					if (e.action == PlayerInteractEvent.Action.LEFT_CLICK_BLOCK) {
						BlockLog.getBlockAction((EntityPlayerMP) e.entityPlayer, e.world, e.pos);
					} else {
						BlockLog.getBlockAction((EntityPlayerMP) e.entityPlayer, e.world,
								e.pos.func_177972_a(e.face));
					}
					// Cancelling stops the inspecting click from also acting on the block.
					e.setCanceled(true);
				}
			}
		}
	}

	@SubscribeEvent
	public void blockBreak(BlockEvent.BreakEvent e) {
		BlockLog.saveBlockLogAction(BlockLog.BlockLogData.BlockAction.BREAK, (EntityPlayerMP) e.getPlayer(), e.pos);
	}

	@SubscribeEvent
	public void blockPlace(BlockEvent.PlaceEvent e) {
		BlockLog.saveBlockLogAction(BlockLog.BlockLogData.BlockAction.PLACE, (EntityPlayerMP) e.player, e.pos);
	}

}
