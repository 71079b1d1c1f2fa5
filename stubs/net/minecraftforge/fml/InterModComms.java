// Stand-in for Forge's InterModComms (not the real Forge): messages between mods, kept until read.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
	public record IMCMessage(String modId, String method, Supplier<?> messageSupplier) {
	}

	private static final List<IMCMessage> MESSAGES = new ArrayList<>();

	public static synchronized boolean sendTo(String modId, String method, Supplier<?> thing) {
		MESSAGES.add(new IMCMessage(modId, method, thing));
		return true;
	}

	/**
	 * Unlike Forge, reading removes nothing, so later reads return the same messages again.
	 */
	public static synchronized Stream<IMCMessage> getMessages(String modId, Predicate<String> methodMatcher) {
		return new ArrayList<>(MESSAGES).stream().filter(m -> m.modId().equals(modId) && methodMatcher.test(m.method()));
	}
}
