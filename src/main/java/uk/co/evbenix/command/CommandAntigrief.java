/*
 * Implements the block log command, where each run flips the sender's "inspecting_bl" entity flag.
 * Switching inspection on also writes any queued log entries to disk on a background thread. When
 * three coordinates are given, it then looks up that position in the sender's world.
 */
package uk.co.evbenix.command;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;

import uk.co.evbenix.main.Main;
import uk.co.evbenix.main.util.BlockLog;

public class CommandAntigrief extends CommandWTCBase {

	public CommandAntigrief() {
		// Registers "bl" as a second name through the base class alias list.
		this.aliases.add("bl");
	}

	@Override
	public String func_71517_b() {
		return "blocklog";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/blocklog [X] [Y] [Z]";
	}

	@Override
	public void func_71515_b(final ICommandSender sender, final String[] args) throws CommandException {
		boolean isInspecting = sender.func_174793_f().getEntityData().func_74767_n("inspecting_bl");
		if (isInspecting) {
			sender.func_174793_f().getEntityData().func_74757_a("inspecting_bl", false);
			Main.sendMessageToPlayer((EntityPlayerMP) sender,
					EnumChatFormatting.GREEN + "You are no longer inspecting blocks");
		} else {
			sender.func_174793_f().getEntityData().func_74757_a("inspecting_bl", true);
			Main.sendMessageToPlayer((EntityPlayerMP) sender,
					EnumChatFormatting.GREEN + "You are now inspecting blocks");

			// Lookups read only the chunk files, so queued in-memory entries are written out
			// first. The write runs on its own thread and the lookup below does not wait for it.
			if (BlockLog.data.size() > 0) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						long time = System.currentTimeMillis();
						System.out.println("STARTING BLOCK LOG SAVE");
						// Locking on the BlockLog class is the same lock its static synchronized
						// methods use, so no entry can be added between the save and the clear.
						synchronized (BlockLog.class) {
							BlockLog.saveBlockLogToFile();
							BlockLog.data.clear();
						}
						System.out.println("FINISHED BLOCK LOG SAVE IN " + ((System.currentTimeMillis() - time) / 1000)
								+ " SECONDS");
					}
				}).start();
			}
		}

		// Coordinates are parsed as integers. With fewer than three arguments the command only
		// toggles the flag.
		if (args.length >= 3) {
			BlockPos p = new BlockPos(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
			BlockLog.getBlockAction(getCommandSenderAsPlayer(sender), sender.func_130014_f_(), p);
		}
	}
}
