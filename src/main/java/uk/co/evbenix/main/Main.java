/*
 * Mod entry point. Initialisation registers the two event listeners on the Forge event bus, and
 * server start registers the block log command. A static helper sends plain chat text to one
 * player.
 */
package uk.co.evbenix.main;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import uk.co.evbenix.command.CommandAntigrief;
import uk.co.evbenix.event.BlockInteractionEvent;
import uk.co.evbenix.event.WTCWorldEvent;

/**
 * Accepting any remote version lets clients connect whether or not they have the mod. Only
 * Minecraft 1.8.9 is accepted.
 */
@Mod(modid = Main.MODID, version = Main.VERSION, acceptableRemoteVersions = "*", acceptedMinecraftVersions = "[1.8.9]")
public class Main {
	public static final String MODID = "1WTC's Block Log";
	public static final String VERSION = "1.0";

	@Mod.EventHandler
	public static void serverStart(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandAntigrief());
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent e) {
		MinecraftForge.EVENT_BUS.register(new BlockInteractionEvent());
		MinecraftForge.EVENT_BUS.register(new WTCWorldEvent());
	}
	
	/**
	 * Called both from the command and from BlockLog lookup threads.
	 */
	public static void sendMessageToPlayer(EntityPlayerMP player, String s) {
		player.func_146105_b(new ChatComponentText(s));
	}
}
