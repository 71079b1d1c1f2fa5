// The stand-in host's launcher (not part of the game): starts the mod, runs some ticks, prints how many entries and which ids the mod registered.
package standin;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public final class Launcher {
	private Launcher() {
	}

	public static void main(String[] args) {
		MinecraftServer server = Host.start();
		for (int i = 0; i < 20; i++) {
			server.tickServer();
			Minecraft.m_91087_().tick();
		}
		String modId = ModLoader.loadMods();
		System.out.println("Mod " + modId + " ran " + server.m_129921_() + " server ticks; its registry entries:");
		for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.inLoadOrder()) {
			List<String> ids = registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).map(id -> id.m_135815_()).toList();
			System.out.println("  " + registry.getRegistryKey().m_135782_() + ": " + ids.size() + (ids.isEmpty() ? "" : " " + ids));
		}
	}
}
