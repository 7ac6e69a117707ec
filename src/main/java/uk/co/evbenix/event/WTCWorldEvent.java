/*
 * On world save, when the provider value checked here is 0, writes queued block log entries to
 * their chunk files on a new thread and prints the elapsed time in whole seconds.
 */
package uk.co.evbenix.event;

import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import uk.co.evbenix.main.util.BlockLog;

public class WTCWorldEvent {

	@SubscribeEvent
	public void onWorldSave(WorldEvent.Save event) { 
		if (event.world.field_73011_w.func_177502_q() == 0) {
			if (BlockLog.data.size() > 0) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						long time = System.currentTimeMillis();
						System.out.println("STARTING BLOCK LOG SAVE");
						// saveBlockLogToFile empties the queue itself.
						BlockLog.saveBlockLogToFile();
						System.out.println("FINISHED BLOCK LOG SAVE IN "
								+ ((System.currentTimeMillis() - time) / 1000) + " SECONDS");
					}
				}).start();
			}
		}
	}
	
}
