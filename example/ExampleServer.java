// Example host: plays the Minecraft Forge 1.8.9 server for this mod, and feeds it player actions from standard input.
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.Action;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

import uk.co.evbenix.main.Main;

public class ExampleServer {

	/**
	 * Reads standard input until it ends, one action per line: "save", or a player name, a verb,
	 * then optional x y z and one more word, such as "Steve place 1 64 2 Dirt". args[0], if given,
	 * is the data folder, else "run".
	 */
	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer(new File(args.length > 0 ? args[0] : "run"));
		new Main().init(new FMLInitializationEvent());
		Main.serverStart(new FMLServerStartingEvent(server));
		Map<String, EntityPlayerMP> players = new HashMap<String, EntityPlayerMP>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] w = line.trim().split(" +");
			// Posts a save for each world in array order, Overworld then Nether.
			if (w[0].equals("save")) {
				for (WorldServer world : server.field_71305_c) {
					MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
				}
				continue;
			}
			// Players are made in the Overworld on first mention and then reused, so a "go" lasts
			// for later lines.
			EntityPlayerMP player = players.computeIfAbsent(w[0], name -> new EntityPlayerMP(server.field_71305_c[0], name));
			// Null unless x y z follow the verb; "Steve break 1 64 2" gives (1, 64, 2).
			BlockPos pos = w.length > 4 ? new BlockPos(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])) : null;
			Event event = null;
			if (w[1].startsWith("/")) {
				// Passes all text after the first '/' as the command, so "Steve /bl 1 64 2" runs
				// "bl 1 64 2"; no event is posted.
				server.executeCommand(player, line.substring(line.indexOf('/') + 1));
			} else if (w[1].equals("place")) {
				// The block is set before the event so handlers can read it, and it is cleared
				// again below if the event is cancelled.
				player.field_70170_p.setBlock(pos, new Block(w[5]));
				event = new BlockEvent.PlaceEvent(pos, player);
			} else if (w[1].equals("break")) {
				// The block is removed only after an uncancelled break has been posted, so
				// handlers can still read what is being broken.
				event = new BlockEvent.BreakEvent(pos, player);
			} else if (w[1].equals("bucket")) {
				event = new FillBucketEvent(player, new MovingObjectPosition(pos));
			} else if (w[1].equals("left")) {
				event = new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, pos, null);
			} else if (w[1].equals("right")) {
				// The sixth word names the clicked face in any case; "up" becomes UP.
				event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, pos, EnumFacing.valueOf(w[5].toUpperCase()));
			} else if (w[1].equals("go")) {
				// Only "Nether" picks world 1; any other name goes to the Overworld.
				player.field_70170_p = server.field_71305_c[w[2].equals("Nether") ? 1 : 0];
			}
			if (event != null && MinecraftForge.EVENT_BUS.post(event)) {
				System.out.println("(" + w[1] + " cancelled)");
				if (w[1].equals("place")) {
					player.field_70170_p.setBlock(pos, null);
				}
			} else if (w[1].equals("break")) {
				player.field_70170_p.setBlock(pos, null);
			}
		}
	}
}
