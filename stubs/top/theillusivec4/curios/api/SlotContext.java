// Stand-in for Curios' SlotContext (not the real Curios): which curio slot (type and index) of which entity.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

/**
 * Lacks Curios' cosmetic and visible flags.
 */
public record SlotContext(String identifier, LivingEntity entity, int index) {
}
