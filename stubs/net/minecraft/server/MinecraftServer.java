// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
	private static MinecraftServer server;
	public final WorldServer[] field_71305_c = { new WorldServer(0, "Overworld"), new WorldServer(-1, "Nether") };
	private final File dataDirectory;
	public final List<CommandBase> commands = new ArrayList<CommandBase>();

	public MinecraftServer(File dataDirectory) {
		this.dataDirectory = dataDirectory;
		server = this;
	}

	public static MinecraftServer func_71276_C() {
		return server;
	}

	public File func_71238_n() {
		return dataDirectory;
	}

	/**
	 * Calls every command that matches the first word and silently ignores unknown names, where
	 * Minecraft runs one command and tells the sender that the command is unknown.
	 */
	public void executeCommand(ICommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (CommandBase command : commands) {
			if (command.func_71517_b().equals(words[0]) || command.func_71514_a().contains(words[0])) {
				try {
					command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
				} catch (CommandException e) {
					sender.func_145747_a(new ChatComponentText(e.getMessage()));
				} catch (Exception e) {
					sender.func_145747_a(new ChatComponentText("An unknown error occurred while attempting to perform this command"));
				}
			}
		}
	}
}
