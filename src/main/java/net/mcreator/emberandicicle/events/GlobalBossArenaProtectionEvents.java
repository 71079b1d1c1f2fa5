package net.mcreator.emberandicicle.events;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge event bus, so every handler runs for all levels; each one filters to the
 * server side itself.
 */
@Mod.EventBusSubscriber(modid = "ember_and_icicle")
public class GlobalBossArenaProtectionEvents {

	// --- CONFIGURATION ---
	private static final List<ResourceLocation> PROTECTED_STRUCTURES = List.of(
			new ResourceLocation("ember_and_icicle", "emberbound_cathedral"),
			new ResourceLocation("ember_and_icicle", "cryos_technomantic_vault")
	);

	// Helper Class
	private static class ActiveArena {
		public final ResourceLocation id;
		public final StructureStart start;

		public ActiveArena(ResourceLocation id, StructureStart start) {
			this.id = id;
			this.start = start;
		}
	}

	// Whitelisted Mechanics
	private static final ResourceLocation SPAWNER_BLOCK = new ResourceLocation("minecraft", "spawner");
	private static final ResourceLocation MAGMA_BARRIER = new ResourceLocation("ember_and_icicle", "magmabarrierblock");

    // Helper to find which of our protected structures (if any) contains the position
    private static ActiveArena getActiveArenaAt(ServerLevel serverLevel, BlockPos pos) {
        for (ResourceLocation structureId : PROTECTED_STRUCTURES) {
            Structure structure = serverLevel.m_9598_().m_175515_(Registries.f_256944_).m_7745_(structureId);
            if (structure != null) {
                // getStructureWithPieceAt checks the actual pieces, not just the overall bounding
                // box, and returns an invalid start rather than null when nothing matches, hence
                // the m_73603_ validity check.
                StructureStart start = serverLevel.m_215010_().m_220524_(pos, structure);
                if (start != null && start.m_73603_()) {
                    return new ActiveArena(structureId, start);
                }
            }
        }
        return null; // Not in any protected arena
    }

	// Helper to check if a position is inside ANY of our protected arenas
	private static boolean isProtectedArea(Level level, BlockPos pos) {
		// This check correctly restricts all actions to only happen on the server.
		if (!level.m_5776_() && level instanceof ServerLevel serverLevel) {
			return getActiveArenaAt(serverLevel, pos) != null;
		}
		return false;
	}

	// This helper handles all the "exceptions"
	private static boolean isExceptionBlock(Block block, ResourceLocation structureId) {
		ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(block);
		if (blockId == null) return false;

		// The spawner and magma barrier can be broken, placed or exploded in every arena.
		if (blockId.equals(SPAWNER_BLOCK) || blockId.equals(MAGMA_BARRIER)) return true;

		// Specific exceptions based on the arena's ID
		String blockPath = blockId.m_135815_();
		// Arena-specific exceptions match on path only, so a block with the same path from another
		// namespace is also exempt.
		if (structureId.m_135815_().equals("cryos_technomantic_vault")) {
			if (blockPath.equals("poetic_stele_i_block") || blockPath.equals("poetic_stele_ii_block") || blockPath.equals("poetic_stele_iii_block") || blockPath.equals("is_torn_note_of_the_wanderer_block") || blockPath.equals("cryoicebreakerplace") || blockPath.equals("cryoscanblock") || blockPath.equals("ancient_ice_spawner_block") || blockPath.equals("snow") || blockPath.equals("powder_snow") || blockPath.equals("crate_ic")) return true;
		} else if (structureId.m_135815_().equals("emberbound_cathedral")) {
			if (blockPath.equals("ancient_fire_spawner_block")) return true;
		}

		// --- EXCEPTION FOR GRAVESTONE AND CORPSE MOD BLOCKS ---
		String blockName = blockPath.toLowerCase();
		String modName = blockId.m_135827_().toLowerCase();
		// Substring matching on both path and namespace, so any block whose id contains these
		// words, from any mod, is exempt everywhere in every arena.
		if (blockName.contains("grave") || blockName.contains("tomb") || blockName.contains("corpse") ||
				modName.contains("grave") || modName.contains("tomb") || modName.contains("corpse")) {
			return true;
		}

		return false;
	}

	private static void sendWarningMessage(Player player, String message) {
		// Run this only on the server
		if (!player.m_9236_().m_5776_()) {
			player.m_213846_(Component.m_237113_(message).m_130940_(ChatFormatting.RED));
		}
	}
	private static boolean isAllowedMob(Entity entity) {
		// 1. Always allow Players
		if (entity instanceof Player) return true;

		// 2. Always allow TAMED pets of players
		if (entity instanceof TamableAnimal tamable && tamable.m_21824_()) return true;
		if (entity instanceof AbstractHorse horse && horse.m_30614_()) return true;

		// 3. Get the Mod ID (Namespace) of the entity
		ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
		if (entityId == null) return false; // Safety check

		String namespace = entityId.m_135827_();

		// Whitelist Logic:
		// Allow YOUR mod's mobs
		if (namespace.equals("ember_and_icicle")) return true;

		// Allow Epic Fight mobs
		if (namespace.equals("epicfight")) return true;

        // Allow enf mobs
        if (namespace.equals("enf")) return true;

		// If we reached here, it's a "Third Party" mob (Alex's Mobs, etc.) -> Punish it.
		return false;
	}

	/**
	 * Handles the punishment: Deletes if Monster, Teleports if Animal.
	 */
	private static boolean handleUnauthorizedEntity(ServerLevel serverLevel, LivingEntity entity, AABB arenaBox, Player triggeringPlayer) {

		// m_20280_ returns squared distance, so 25.0 is a 5-block radius; comparing squares avoids
		// a square root per entity.
		boolean playerNearby = entity.m_20280_(triggeringPlayer) <= 25.0; // Check if player is within 5 blocks

		if (playerNearby) {
			SimpleParticleType voidExplom = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "void_explom"));
			if (voidExplom != null) {
				serverLevel.m_8767_(voidExplom,
						entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2.0, entity.m_20189_(),
						10, 0.5, 0.5, 0.5, 0.05);
			}
		}

		// A) If it is a MONSTER (Hostile) -> Delete it immediately
		if (entity instanceof Monster) {
			// This just removes the entity. The particle call has already been made above.
			entity.m_146870_(); // "Hard Remove" (removes without dropping loot)
			return playerNearby;
		}

		// B) If it is an ANIMAL or VILLAGER (Passive) -> Teleport it out
		else {
			// 1. Calculate center of arena
			double centerX = arenaBox.m_82399_().f_82479_; // Center X
			double centerZ = arenaBox.m_82399_().f_82481_; // Center Z

			// 2. Determine "Current Heading" relative to center
			// We push them ~20 blocks in the direction away from the center
			double newX = entity.m_20185_();
			double newZ = entity.m_20189_();

			// Simple logic: Move the entity along the longest axis away from center
			if (Math.abs(entity.m_20185_() - centerX) > Math.abs(entity.m_20189_() - centerZ)) {
				// Moved mostly East/West
				newX = (entity.m_20185_() > centerX) ? arenaBox.f_82291_ + 20 : arenaBox.f_82288_ - 20;
			} else {
				// Moved mostly North/South
				newZ = (entity.m_20189_() > centerZ) ? arenaBox.f_82293_ + 20 : arenaBox.f_82290_ - 20;
			}

			// 3. Find ground height to prevent falling into void
			double newY = serverLevel.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int)newX, (int)newZ);

			// 4. Teleport them outside
			entity.m_6021_(newX, newY, newZ);
		}
		// Reports whether the effect played, i.e. a player was within 5 blocks; the caller uses
		// this to decide whether to send the message.
		return playerNearby;
	}

	// --- EVENT HANDLERS ---

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only run on the END of the server tick to avoid conflicts.
		if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {

			// Only check once every second to save server performance. 20 ticks = 1 second.
			if (event.player.f_19797_ % 20 != 0) {
				return;
			}

			Player player = event.player;
			// Ensure we are on the server
			if (player.m_9236_() instanceof ServerLevel serverLevel) {
				BlockPos pos = player.m_20183_();
				ActiveArena arena = getActiveArenaAt(serverLevel, pos);

				// If the player is inside one of your protected arenas...
				if (arena != null) {
					// Unique NBT tag for each arena
					String welcomeTag = "Welcome_" + arena.id.m_135815_();

					// ...and they have NOT been welcomed to THIS specific arena yet...
					if (!player.getPersistentData().m_128471_(welcomeTag)) {
						// ...mark them as welcomed for this arena.
						player.getPersistentData().m_128379_(welcomeTag, true);

						// Custom titles based on which arena they entered
						String titleName;
						ChatFormatting titleColor;
						if (arena.id.m_135815_().equals("cryos_technomantic_vault")) {
							titleName = "Cryos Technomantic Vault";
							titleColor = ChatFormatting.AQUA;
						} else { // Default to Cathedral
							titleName = "Emberbound Cathedral";
							titleColor = ChatFormatting.DARK_RED;
						}

						if (player instanceof ServerPlayer serverPlayer) {
							// Send packets to show the title, subtitle, and fade times
							serverPlayer.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 70, 20)); // Fade in: 0.5s, Stay: 3.5s, Fade out: 1s

							// Send the subtitle first (it will appear below the title)
							serverPlayer.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(Component.m_237113_("You cannot place or break blocks").m_130940_(ChatFormatting.GRAY)));

							// Send the main title, which triggers the display of both
							serverPlayer.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(
									Component.m_237113_(titleName)
											.m_130944_(titleColor, ChatFormatting.BOLD)
							));
						}
					}

					// --- Mob Cleanup Logic ---
					AABB arenaBox = AABB.m_82321_(arena.start.m_73601_());
					List<LivingEntity> entities = serverLevel.m_45976_(LivingEntity.class, arenaBox);

					for (LivingEntity entity : entities) {
						if (!isAllowedMob(entity)) {
							boolean effectPlayed = handleUnauthorizedEntity(serverLevel, entity, arenaBox, player);
							if (effectPlayed) {
								long currentTime = serverLevel.m_46467_();
								long lastMsgTime = player.getPersistentData().m_128454_("LastDistortionMsgTime");

								// Shared cooldown key with the spawn handler: at most one
								// distortion message per 100 game ticks (5 seconds) per player. A
								// missing tag reads as 0, so the first message always goes out
								// once game time exceeds 100.
								if (currentTime - lastMsgTime > 100) {
									player.m_213846_(Component.m_237113_("Due to a distortion in reality, this entity is not allowed to be here.").m_130940_(ChatFormatting.DARK_BLUE));
									player.getPersistentData().m_128356_("LastDistortionMsgTime", currentTime);
								}
							}
						}
					}
				}
			}
		}
	}

	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		if (event.getLevel() instanceof Level level && level instanceof ServerLevel serverLevel) {
			BlockPos pos = event.getPos();
			ActiveArena arena = getActiveArenaAt(serverLevel, pos);
			if (arena != null) {
                BlockState state = event.getState();
                Block block = state.m_60734_();

                // If the block broken is air, just let the event do its thing.
                if (state.m_60795_()) return;

                // Use the helper to check if the block is an exception
                if (!isExceptionBlock(block, arena.id)) {
                    Player player = event.getPlayer();
                    // If the player is not in creative, cancel the event
                    if (player == null || !player.m_7500_()) {
                        event.setCanceled(true);
                        if (player != null) {
                            sendWarningMessage(player, "You can't place or break blocks...");
                        }
                    }
                }
            }
		}
	}

	@SubscribeEvent
	public static void onRightClickBlockToPlace(PlayerInteractEvent.RightClickBlock event) {
		Level level = event.getLevel();
		if (level.m_5776_() || !(level instanceof ServerLevel serverLevel)) return;

		Player player = event.getEntity();
		if (player.m_7500_()) return; // Creative players can do anything

		// The placed block lands on the clicked face's neighbour, so the arena check uses that
		// position, not the clicked block. A block placed just outside an arena from inside it is
		// therefore allowed.
		BlockPos placePos = event.getPos().m_121945_(event.getFace());
		ActiveArena arena = getActiveArenaAt(serverLevel, placePos);

		if (arena != null) {
			if (event.getItemStack().m_41720_() instanceof BlockItem blockItem) {
				Block blockToPlace = blockItem.m_40614_();
				if (!isExceptionBlock(blockToPlace, arena.id)) {
					event.setCanceled(true);
					event.setCancellationResult(InteractionResult.FAIL);
					sendWarningMessage(player, "You can't place or break blocks...");

					if (player instanceof ServerPlayer serverPlayer) {
						// Resyncs the inventory so the client, which may have already predicted
						// the placement or use, shows the item stack unchanged.
						serverPlayer.f_36095_.m_150429_();
					}
				}
			}
		}
	}

    // --- FEATURE: PREVENT ENDER PEARLS ---
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Level level = event.getLevel();
        // This should only run on the server.
        if (level.m_5776_()) return;

        Player player = event.getEntity();
        if (player.m_7500_()) return; // Creative can use pearls

        // Check if the item used is an Ender Pearl
        if (event.getItemStack().m_41720_() == Items.f_42584_) {
            // Check if the player is inside any protected area
            if (isProtectedArea(level, player.m_20183_())) {
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.FAIL);
                sendWarningMessage(player, "Ender Pearls do not work in this domain...");
                // Force update the player's inventory to show the item is still there
                if (player instanceof ServerPlayer serverPlayer) {
                    serverPlayer.f_36095_.m_150429_();
                }
            }
        }
    }

    // --- FEATURE: Prevent escaping via ender pearl ---
    @SubscribeEvent
    public static void onEnderPearlTeleport(EntityTeleportEvent.EnderPearl event) {
        ServerPlayer player = event.getPlayer();
        Level level = player.m_9236_();
        // Get the block position where the teleport would occur
        BlockPos targetPos = BlockPos.m_274561_(event.getTargetX(), event.getTargetY(), event.getTargetZ());

        // Checks the landing spot, so pearls thrown from outside cannot land in an arena; the use
        // handler separately stops throwing from inside.
        if (isProtectedArea(level, targetPos)) {
            event.setCanceled(true);
            sendWarningMessage(player, "A magical barrier prevents teleportation...");
        }
    }

    // --- FEATURE: Prevent explosion damage to structures ---
    @SubscribeEvent
    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        Level level = event.getLevel();
        if (level instanceof ServerLevel serverLevel) {
            event.getAffectedBlocks().removeIf(pos -> {
                ActiveArena arena = getActiveArenaAt(serverLevel, pos);
                if (arena != null) {
                    Block block = level.m_8055_(pos).m_60734_();
                    // Returning true removes the position from the affected list, so the explosion
                    // still happens but leaves protected blocks untouched; exception blocks and
                    // blocks outside arenas stay in the list and are destroyed.
                    return !isExceptionBlock(block, arena.id); // Keep explosion from destroying the block if it's not an exception
                }
                return false;
            });
        }
    }

	// --- FEATURE: Prevent mob griefing ---
	@SubscribeEvent
	public static void onMobGriefing(EntityMobGriefingEvent event) {
		if (event.getEntity() != null) {
			Level level = event.getEntity().m_9236_();
			BlockPos pos = event.getEntity().m_20183_();
			if (isProtectedArea(level, pos)) {
				// DENY overrides the mobGriefing game rule for any entity standing in an arena,
				// but the check uses the entity's own position, not the targeted blocks.
				event.setResult(Event.Result.DENY);
			}
		}
	}

	// --- FEATURE: Block spawns of unauthorized mobs inside arenas ---
	@SubscribeEvent
	public static void onMobSpawn(MobSpawnEvent.FinalizeSpawn event) {
		// A cancelled spawn keeps the mob from being added at all (cancelling the event would only
		// skip its finalizeSpawn), so unauthorized mobs never appear rather than being cleaned up
		// a second later.
		ServerLevel serverLevel = event.getLevel().m_6018_();
		BlockPos pos = BlockPos.m_274561_(event.getX(), event.getY(), event.getZ());

		ActiveArena arena = getActiveArenaAt(serverLevel, pos);
		if (arena != null && !isAllowedMob(event.getEntity())) {
			event.setSpawnCancelled(true);

			// Find the closest player within 5 blocks to show the message to.
			Player nearestPlayer = null;
			// Starts at 25.0 squared distance, so only players within 5 blocks qualify, and each
			// closer match tightens the bound to end on the nearest.
			double minDistanceSq = 25.0;
			for (Player p : serverLevel.m_6907_()) {
				double distSq = p.m_20275_(event.getX(), event.getY(), event.getZ());
				if (distSq <= minDistanceSq) {
					minDistanceSq = distSq;
					nearestPlayer = p;
				}
			}

			if (nearestPlayer != null) {
				long currentTime = serverLevel.m_46467_();
				long lastMsgTime = nearestPlayer.getPersistentData().m_128454_("LastDistortionMsgTime");

				if (currentTime - lastMsgTime > 100) {
					nearestPlayer.m_213846_(Component.m_237113_("Due to a distortion in reality, this entity is not allowed to be here.").m_130940_(ChatFormatting.DARK_BLUE));
					nearestPlayer.getPersistentData().m_128356_("LastDistortionMsgTime", currentTime);
				}

				SimpleParticleType voidExplom = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("ember_and_icicle", "void_explom"));
				if (voidExplom != null) {
					serverLevel.m_8767_(voidExplom, event.getX(), event.getY() + 1.0, event.getZ(), 10, 0.5, 0.5, 0.5, 0.05);
				}
			}
		}
	}
}
