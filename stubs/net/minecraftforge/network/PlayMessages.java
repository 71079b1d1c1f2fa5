// Stand-in for Forge's PlayMessages (not the real Forge): the spawn message of a modded entity.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class PlayMessages {
	/** Tells the client to add the entity; here it holds the entity itself. */
	public record SpawnEntity(Entity entity) implements Packet<ClientGamePacketListener> {
	}
}
