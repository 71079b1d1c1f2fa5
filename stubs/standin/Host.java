// The stand-in host's entry (not part of the game): loads the mod once, then starts a fresh server with one level and one player, and the client beside it.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Host {
	/** The structures the mod looks up by key; there are no structure files, so only their keys exist. */
	private static final List<ResourceLocation> STRUCTURES = List.of(new ResourceLocation("ember_and_icicle", "emberbound_cathedral"), new ResourceLocation("ember_and_icicle", "cryos_technomantic_vault"));

	private Host() {
	}

	/** Loads the mod (once per process) and returns a new running server whose overworld holds the one player. */
	public static MinecraftServer start() {
		ModLoader.loadMods();
		MinecraftServer server = new MinecraftServer();
		for (ResourceLocation id : STRUCTURES)
			server.m_206579_().registry(Registries.f_256944_).register(ResourceKey.m_135785_(Registries.f_256944_, id), new Structure());
		ServerLifecycleHooks.setCurrentServer(server);
		ServerLevel level = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, level, UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)));
		server.m_6846_().placeNewPlayer(player);
		Minecraft.m_91087_().setUp(level, player);
		return server;
	}

	/** Places a start of the structure over the box, as world generation would have. */
	public static StructureStart placeStructure(ServerLevel level, ResourceLocation structure, BoundingBox box) {
		Structure type = level.m_9598_().<Structure>m_175515_(Registries.f_256944_).m_7745_(structure);
		if (type == null)
			throw new IllegalArgumentException("Unknown structure " + structure);
		StructureStart start = new StructureStart(type, box);
		level.m_215010_().starts.add(start);
		return start;
	}
}
