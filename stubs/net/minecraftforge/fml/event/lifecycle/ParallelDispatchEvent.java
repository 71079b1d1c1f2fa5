// Stand-in for Forge's ParallelDispatchEvent (not the real Forge): work queued here runs after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		CompletableFuture<Void> future = new CompletableFuture<>();
		work.add(() -> {
			runnable.run();
			future.complete(null);
		});
		return future;
	}

	/** Runs what was queued, in order, on the loading thread. */
	public void runEnqueuedWork() {
		work.forEach(Runnable::run);
		work.clear();
	}
}
