// Stand-in for Forge's FillBucketEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Carries no item or world, unlike Forge's.
 */
public class FillBucketEvent extends Event {
	public final EntityPlayerMP entityPlayer;
	public final MovingObjectPosition target;

	public FillBucketEvent(EntityPlayerMP player, MovingObjectPosition target) {
		this.entityPlayer = player;
		this.target = target;
	}
}
