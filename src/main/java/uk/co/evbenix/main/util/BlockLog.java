/*
 * Queues block break and place records in memory and appends them to comma-separated files, one
 * per chunk, under data/WTC/BlockLog/<world>. A save sorts the queue by file name, writes each run
 * of entries to its file and then empties the queue. Lookups run on a separate thread and print
 * every record matching a position. A volatile flag allows only one lookup at a time.
 */
package uk.co.evbenix.main.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;

import uk.co.evbenix.main.Main;

public class BlockLog {

	/**
	 * Set before a lookup thread starts and reset on each of that thread's exit paths.
	 */
	public static volatile boolean BUSY = false;

	public static class BlockLogData {

		public enum BlockAction {
			BREAK, PLACE;
		}

		public BlockAction action;
		public String p;
		public String chunkFile;
		String player;
		String playerUUID;
		public String block;
		public String world;
		public long time;

		public BlockLogData(BlockAction action, EntityPlayerMP player, BlockPos p) {
			this.action = action;
			// Commas become slashes so the position fits into one comma-separated field. Lookups
			// build the same key to compare against.
			this.p = p.toString().replaceAll(",", "/");
			Chunk c = player.field_70170_p.func_175726_f(p);
			// Built from the two chunk fields read here; for example, values 3 and -2 give
			// bl_chunk_3_-2.bld.
			this.chunkFile = "bl_chunk_" + c.field_76635_g + "_" + c.field_76647_h + ".bld";
			this.player = player.func_70005_c_();
			this.playerUUID = player.func_110124_au().toString();
			this.block = player.field_70170_p.func_180495_p(p).func_177230_c().func_149732_F();
			this.world = player.field_70170_p.field_73011_w.func_80007_l();
			// Seconds since the epoch, which is the unit the lookup subtracts from the current
			// time.
			this.time = System.currentTimeMillis() / 1000;
		}
	}

	/**
	 * Shared between event handlers and save threads; add and save both lock on the BlockLog
	 * class.
	 */
	public static List<BlockLogData> data = new ArrayList<BlockLogData>();

	public static synchronized void saveBlockLogAction(BlockLogData.BlockAction action, EntityPlayerMP player, BlockPos p) {
		data.add(new BlockLogData(action, player, p));
	}

	public static synchronized void saveBlockLogToFile() {
		if (data.isEmpty()) {
			return;
		}
		// The sort is stable, so entries for the same file end up adjacent and keep their
		// recording order.
		Collections.sort(data, new Comparator<BlockLogData>() {

			@Override
			public int compare(BlockLogData o1, BlockLogData o2) {
				return o1.chunkFile.compareToIgnoreCase(o2.chunkFile);
			}

		});
		// Creates each loaded world's directory first, since FileWriter does not create parent
		// directories.
		for (WorldServer s : MinecraftServer.func_71276_C().field_71305_c) {
			File dir = new File(
					MinecraftServer.func_71276_C().func_71238_n() + "/data/WTC/BlockLog/" + s.field_73011_w.func_80007_l() + "/");
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		FileWriter writer = null;
		try {
			// Opens the first entry's file in append mode. The loop reopens whenever the
			// world/chunk path changes.
			String chunkFile = data.get(0).world + "/" + data.get(0).chunkFile;
			writer = new FileWriter(MinecraftServer.func_71276_C().func_71238_n() + "/data/WTC/BlockLog/" + chunkFile, true);
			for (int i = 0; i < data.size(); i++) {
				BlockLogData d = data.get(i);
				if (!chunkFile.equals(d.world + "/" + d.chunkFile)) {
					writer.close();
					chunkFile = d.world + "/" + d.chunkFile;
					writer = new FileWriter(MinecraftServer.func_71276_C().func_71238_n() + "/data/WTC/BlockLog/" + chunkFile, true);
				}
				// Record layout is player, position, action, block, seconds, UUID, and lookups
				// read fields 0 to 5 by these positions.
				writer.write(d.player + "," + d.p + "," + d.action + "," + d.block + "," + d.time + "," + d.playerUUID + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Clearing in finally empties the queue even after an IOException.
			data.clear();
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The chunk is resolved on the calling thread, while reading the file and sending messages
	 * happen on the new thread.
	 */
	public static void getBlockAction(EntityPlayerMP player, World w, BlockPos p) {
		if (!BUSY) {
			BUSY = true;
			Chunk c = w.func_175726_f(p);
			new Thread(new Runnable() {
				@Override
				public void run() {
					// No directory for the world means nothing has been saved for it yet.
					File dir = new File(MinecraftServer.func_71276_C().func_71238_n() + "/data/WTC/BlockLog/" + w.field_73011_w.func_80007_l());
					if (!dir.exists()) {
						Main.sendMessageToPlayer(player, "No action found.");
						BUSY = false;
						return;
					}
					BufferedReader reader = null;
					try {
						reader = new BufferedReader(new FileReader(dir + "/bl_chunk_" + c.field_76635_g + "_" + c.field_76647_h + ".bld"));
						String line;
						List<String[]> list = new ArrayList<String[]>();
						while ((line = reader.readLine()) != null) {
							String[] data = line.split(",");
							if (data.length > 1) {
								// Only the second field is compared, using the same slash form as
								// BlockLogData.
								if (data[1].equals(p.toString().replaceAll(",", "/"))) {
									list.add(data);
								}
							}
						}
						if (list.size() == 0) {
							Main.sendMessageToPlayer(player, EnumChatFormatting.RED + "No logs found for this location");
							BUSY = false;
							return;
						}

						for (String[] sl : list) {
							// Matching lines with fewer than six fields are skipped.
							if (sl.length >= 6) {
								Main.sendMessageToPlayer(player, EnumChatFormatting.RED + "--------------------");
								Main.sendMessageToPlayer(player, EnumChatFormatting.LIGHT_PURPLE + "[Block Log] Block: " + sl[3]);
								Main.sendMessageToPlayer(player, EnumChatFormatting.LIGHT_PURPLE + "[Block Log] Action: " + sl[2]);
								Main.sendMessageToPlayer(player, EnumChatFormatting.LIGHT_PURPLE + "[Block Log] Player: " + sl[0]);
								Main.sendMessageToPlayer(player, EnumChatFormatting.LIGHT_PURPLE + "[Block Log] UUID: " + sl[5]);
								Main.sendMessageToPlayer(
										player,
										EnumChatFormatting.LIGHT_PURPLE + "[Block Log] When: "
												+ TimeUtils.toRelative(
														TimeUnit.SECONDS.toMillis(System.currentTimeMillis() / 1000 - Long.parseLong(sl[4]))));
								Main.sendMessageToPlayer(player, EnumChatFormatting.RED + "--------------------");
							}
						}

						BUSY = false;

					} catch (Exception e) {
						Main.sendMessageToPlayer(player, EnumChatFormatting.RED + "No logs found for this location");
						BUSY = false;
						return;
					} finally {
						if (reader != null) {
							try {
								reader.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}).start();
		} else {
			Main.sendMessageToPlayer(player, EnumChatFormatting.RED + "[Block Log] Block log is busy...");
		}
	}

}
