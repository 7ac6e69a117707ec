/*
 * Drives the block-log mod through the stub server and checks what it writes to disk and prints as
 * chat. Each test gets a new server rooted in a temporary folder, empties BlockLog.data and the
 * captured output, then posts Forge events or runs commands as Steve and Alex. Saved lines are
 * read back from per-world chunk files under data/WTC/BlockLog, and replies from standard output,
 * where the stub players print their chat. Look-ups and saves can finish after the call that
 * starts them, so tests wait with await, which watches both the output and BlockLog.BUSY.
 */
package uk.co.evbenix.main;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.event.entity.player.PlayerInteractEvent.Action.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import uk.co.evbenix.main.util.BlockLog;

public class BlockLogJobsTest {
	/**
	 * One buffer for the whole run, holding all System.out text, including the players' chat.
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static {
		// Main is initialised once for the class, not per test, and output is redirected before
		// any test prints; autoflush makes each println visible at once.
		new Main().init(new FMLInitializationEvent());
		System.setOut(new PrintStream(out, true));
	}
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	MinecraftServer server;
	EntityPlayerMP steve, alex;
	BlockPos pos = new BlockPos(1, 64, 2);

	@Before
	public void start() {
		server = new MinecraftServer(dir.getRoot());
		Main.serverStart(new FMLServerStartingEvent(server));
		steve = new EntityPlayerMP(server.field_71305_c[0], "Steve");
		alex = new EntityPlayerMP(server.field_71305_c[0], "Alex");
		// Clearing the mod's pending entries and the output keeps one test's lines and messages
		// out of the next.
		BlockLog.data.clear();
		out.reset();
	}

	void place(EntityPlayerMP player, BlockPos p, String block) {
		// The block is set before posting so the place handler can read its name from the world.
		player.field_70170_p.setBlock(p, new Block(block));
		EVENT_BUS.post(new BlockEvent.PlaceEvent(p, player));
	}

	String read(String file) throws Exception {
		return new String(Files.readAllBytes(dir.getRoot().toPath().resolve("data/WTC/BlockLog/" + file)));
	}

	/** Waits for the text, and for the mod's look-up to end. */
	void await(String regex) throws Exception {
		Pattern p = Pattern.compile(regex);
		// Polls every 20 ms for at most 100 rounds, about two seconds, until the mod is idle and
		// the regex matches anywhere in the output.
		for (int i = 0; i < 100 && (BlockLog.BUSY || !p.matcher(out.toString()).find()); i++) {
			Thread.sleep(20);
		}
		// The whole output is the failure message.
		assertTrue(out.toString(), !BlockLog.BUSY && p.matcher(out.toString()).find());
	}

	@Test
	public void breakIsLogged() throws Exception {
		BlockPos p = new BlockPos(-1, 64, -17);
		// Chunk file names use coordinates shifted right by 4: x -1 gives -1 and z -17 gives -2,
		// hence bl_chunk_-1_-2. In the saved line the position's commas appear as '/', leaving
		// commas to separate the fields.
		alex.field_70170_p.setBlock(p, new Block("Stone"));
		EVENT_BUS.post(new BlockEvent.BreakEvent(p, alex));
		// The file is read straight after, so this direct save must have finished writing when it
		// returns.
		BlockLog.saveBlockLogToFile();
		assertTrue(read("Overworld/bl_chunk_-1_-2.bld")
				.matches("Alex,BlockPos\\{x=-1/ y=64/ z=-17\\},BREAK,Stone,\\d+," + alex.func_110124_au() + "\n"));
	}

	@Test
	public void placeAndBucketAreLoggedAsPlace() throws Exception {
		place(steve, pos, "Dirt");
		// Nothing was set at (3, 64, 2), so the stub world reports Air, and the bucket is logged
		// as a PLACE of that block. Both spots fall in chunk 0, 0.
		EVENT_BUS.post(new FillBucketEvent(alex, new MovingObjectPosition(new BlockPos(3, 64, 2))));
		BlockLog.saveBlockLogToFile();
		assertTrue(read("Overworld/bl_chunk_0_0.bld").matches(
				"Steve,BlockPos\\{x=1/ y=64/ z=2\\},PLACE,Dirt,.*\nAlex,BlockPos\\{x=3/ y=64/ z=2\\},PLACE,Air,.*\n"));
	}

	@Test
	public void overworldSaveWritesEachWorldsLog() throws Exception {
		place(steve, pos, "Dirt");
		alex.field_70170_p = server.field_71305_c[1];
		place(alex, pos, "Netherrack");
		// A Nether save alone must not drain the pending entries: both are still held 200 ms
		// later.
		EVENT_BUS.post(new WorldEvent.Save(alex.field_70170_p));
		Thread.sleep(200);
		assertEquals(2, BlockLog.data.size());
		// The Overworld save then writes each world's entries into that world's own folder.
		EVENT_BUS.post(new WorldEvent.Save(steve.field_70170_p));
		await("FINISHED BLOCK LOG SAVE");
		assertTrue(read("Nether/bl_chunk_0_0.bld").startsWith("Alex,"));
		assertTrue(read("Overworld/bl_chunk_0_0.bld").startsWith("Steve,"));
		// Saves fire at i = 0, 500, ..., 3500, eight in all, so with the one above nine FINISHED
		// messages are awaited. Two direct saves then flush what remains, and 1 + 4000 = 4001
		// lines shows no entry was lost or written twice.
		for (int i = 0; i < 4000; i++) {
			place(steve, pos, "Dirt");
			if (i % 500 == 0) {
				EVENT_BUS.post(new WorldEvent.Save(steve.field_70170_p));
			}
		}
		await("(FINISHED(?s).*){9}");
		BlockLog.saveBlockLogToFile();
		BlockLog.saveBlockLogToFile();
		assertEquals(4001, read("Overworld/bl_chunk_0_0.bld").split("\n").length);
	}

	@Test
	public void commandAndAliasToggleInspecting() throws Exception {
		place(steve, pos, "Dirt");
		// With no arguments the command toggles inspecting and, as the await shows, also saves the
		// log before the file is read.
		server.executeCommand(steve, "blocklog");
		await("\\[Steve\\] \u00a7aYou are now inspecting blocks\n(?s).*FINISHED BLOCK LOG SAVE");
		assertTrue(read("Overworld/bl_chunk_0_0.bld").startsWith("Steve,"));
		server.executeCommand(steve, "bl");
		assertTrue(out.toString().contains("[Steve] \u00a7aYou are no longer inspecting blocks"));
	}

	@Test
	public void commandShowsTheSpotsHistory() throws Exception {
		server.executeCommand(steve, "blocklog 1 64 2");
		await("No action found\\.");
		place(steve, pos, "Stone");
		EVENT_BUS.post(new BlockEvent.BreakEvent(pos, alex));
		BlockLog.saveBlockLogToFile();
		server.executeCommand(steve, "bl 1 64 2");
		// Entries come out in the order they happened, each as Block, Action, Player, UUID and
		// When lines, with two more lines before the next entry. When is a relative time such as
		// "2 seconds ago".
		await("Block: Stone\n.*Action: PLACE\n.*Player: Steve\n.*UUID: " + steve.func_110124_au() + "\n.*When: \\d+ seconds? ago\n"
				+ ".*\n.*\n.*Block: Stone\n.*Action: BREAK\n.*Player: Alex\n");
		// PrintStream's print methods lock the stream, so holding System.out here stops any other
		// thread from printing until the block ends. The look-up for (2, 64, 2) cannot finish
		// first, Alex's request gets the busy reply, and only then does the red "No logs found"
		// line appear.
		synchronized (System.out) {
			server.executeCommand(steve, "bl 2 64 2");
			BlockLog.getBlockAction(alex, alex.field_70170_p, pos);
		}
		await("\\[Alex\\] .*busy(?s).*\u00a7cNo logs found for this location");
	}

	@Test
	public void clicksShowHistoryOnlyWhileInspecting() throws Exception {
		place(steve, pos, "Stone");
		place(alex, new BlockPos(1, 65, 2), "Dirt");
		BlockLog.saveBlockLogToFile();
		// A click is not cancelled until inspecting is on.
		assertFalse(EVENT_BUS.post(new PlayerInteractEvent(steve, LEFT_CLICK_BLOCK, pos, EnumFacing.UP)));
		server.executeCommand(steve, "bl");
		assertTrue(EVENT_BUS.post(new PlayerInteractEvent(steve, LEFT_CLICK_BLOCK, pos, EnumFacing.UP)));
		await("Block: Stone");
		out.reset();
		// A right click looks up the neighbour on the clicked face: UP from (1, 64, 2) is (1, 65,
		// 2), where Alex placed Dirt.
		assertTrue(EVENT_BUS.post(new PlayerInteractEvent(steve, RIGHT_CLICK_BLOCK, pos, EnumFacing.UP)));
		await("Block: Dirt\n.*Action: PLACE\n.*Player: Alex");
		// Clicking air carries no position and is left uncancelled.
		assertFalse(EVENT_BUS.post(new PlayerInteractEvent(steve, RIGHT_CLICK_AIR, null, null)));
	}
}
