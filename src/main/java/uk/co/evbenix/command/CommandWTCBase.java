/*
 * Shared base for the mod's commands. It holds a mutable alias list that subclasses fill in their
 * constructors and a default red usage string built from the command name. It also offers two
 * helpers that reject any sender that is not a server-side player.
 */
package uk.co.evbenix.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public abstract class CommandWTCBase extends CommandBase {
	/**
	 * Aliases for the command
	 */
	protected List<String> aliases = new ArrayList<String>();
	
	@Override
	public List<String> func_71514_a() {
		return this.aliases;
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return EnumChatFormatting.RED + "/" + func_71517_b();
	}

	/**
	 * Tells the sender why and then throws, so the command stops before any player-only code runs.
	 */
	public static void checkSenderEntity(ICommandSender sender) throws CommandException {
		if (!(sender instanceof EntityPlayerMP)) {
			sender.func_145747_a(new ChatComponentText("This command can only be used by players!"));
			throw new CommandException("Invalid sender");
		}
	}

	/**
	 * Unlike checkSenderEntity, this sends no chat message; the exception text carries the
	 * explanation.
	 */
	public static EntityPlayerMP getCommandSenderAsPlayer(ICommandSender sender) throws PlayerNotFoundException {
		if (sender instanceof EntityPlayerMP) {
			return (EntityPlayerMP) sender;
		} else {
			throw new PlayerNotFoundException("You must specify which player you wish to perform this action on.");
		}
	}

}
