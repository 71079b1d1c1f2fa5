/*
 * Declares the mod's sound events through a Forge DeferredRegister bound to the ember_and_icicle
 * namespace. Each public constant registers one lowercase name together with a supplier that
 * builds a SoundEvent for the same namespace and path, and keeps the returned RegistryObject as a
 * handle. The suppliers do not run when the class loads. Forge calls them when the sound-event
 * registry is filled, which happens only for a DeferredRegister that has been registered on the
 * mod event bus. Other code reaches a sound through a constant's get(), which is valid only after
 * that filling has run.
 */
package net.mcreator.emberandicicle.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds no instance state, since every member shown is a static final handle. The whole set of
 * registrations is fixed the first time the class is initialised, and adding a sound means adding
 * one more constant in the same two-part form.
 */
public class EmberAndIcicleModSounds {
	/**
	 * Must stay the first field. Static initialisers run in textual order, and every constant
	 * below calls register on this object while the class is initialised, so moving it lower would
	 * leave it null at those calls and fail class initialisation. Forge prefixes this namespace
	 * string to each name passed to register, so it has to equal the namespace written in the
	 * ResourceLocations below.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"ember_and_icicle");
	/**
	 * This is the pattern every constant follows. register("flameshotimp", supplier) records the
	 * supplier under ember_and_icicle:flameshotimp and returns a RegistryObject at once. The
	 * supplier builds new ResourceLocation("ember_and_icicle", "flameshotimp"), passes it to
	 * SoundEvent.m_262824_, and runs only when the registry is filled. The registry key and the
	 * location inside the supplier are written separately, so both strings have to be edited
	 * together. Registering the same name twice on this DeferredRegister throws
	 * IllegalArgumentException while the class initialises.
	 */
	public static final RegistryObject<SoundEvent> FLAMESHOTIMP = REGISTRY.register("flameshotimp",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "flameshotimp")));
	public static final RegistryObject<SoundEvent> IMPDASH = REGISTRY.register("impdash",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "impdash")));
	public static final RegistryObject<SoundEvent> IMPHURT = REGISTRY.register("imphurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "imphurt")));
	public static final RegistryObject<SoundEvent> IMPLAUG = REGISTRY.register("implaug",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "implaug")));
	public static final RegistryObject<SoundEvent> IMPSUMMON = REGISTRY.register("impsummon",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "impsummon")));
	/**
	 * Names become ResourceLocation paths, so only lowercase letters, digits and a few symbols
	 * such as underscore are accepted. An uppercase letter or a space makes ResourceLocation
	 * reject the path with an exception during class initialisation.
	 */
	public static final RegistryObject<SoundEvent> SPEARIMATK = REGISTRY.register("spearimatk",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "spearimatk")));
	/**
	 * The call is split across lines only for width. The registry name and the path in the
	 * supplier are still the same string, vortex_wanderers_edge_skill, as for every other entry.
	 */
	public static final RegistryObject<SoundEvent> VORTEX_WANDERERS_EDGE_SKILL = REGISTRY.register(
			"vortex_wanderers_edge_skill",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "vortex_wanderers_edge_skill")));
	public static final RegistryObject<SoundEvent> HIGHHIT_WANDERERS_EDGE = REGISTRY.register("highhit_wanderers_edge",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "highhit_wanderers_edge")));
	public static final RegistryObject<SoundEvent> TORNADO_WANDERERS_EDGE_SKILL = REGISTRY.register(
			"tornado_wanderers_edge_skill",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "tornado_wanderers_edge_skill")));
	/**
	 * The path is an exact identifier, matched character for character against the client's
	 * sounds.json entries for this namespace. Changing its spelling here gives the sound a new id
	 * and detaches it from its audio unless the JSON key changes with it.
	 */
	public static final RegistryObject<SoundEvent> EMBEREFFIGGYDEAD = REGISTRY.register("embereffiggydead",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "embereffiggydead")));
	public static final RegistryObject<SoundEvent> EMBEREFFIGGYHURT = REGISTRY.register("embereffiggyhurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "embereffiggyhurt")));
	public static final RegistryObject<SoundEvent> EMBEREFFIGGYLAUG = REGISTRY.register("embereffiggylaug",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "embereffiggylaug")));
	public static final RegistryObject<SoundEvent> EMBEREFFIGGYSHIELD = REGISTRY.register("embereffiggyshield",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "embereffiggyshield")));
	public static final RegistryObject<SoundEvent> EMBEREFFIGGYSLASH1 = REGISTRY.register("embereffiggyslash1",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "embereffiggyslash1")));
	public static final RegistryObject<SoundEvent> EMBEREFFIGGYSLASH2 = REGISTRY.register("embereffiggyslash2",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "embereffiggyslash2")));
	/**
	 * Field names are uppercase copies of the paths. Renaming a field changes only the Java
	 * references to it, whereas renaming the path string changes the id known to the registry and
	 * to the resources.
	 */
	public static final RegistryObject<SoundEvent> FGWINGSFLAPINGSFX = REGISTRY.register("fgwingsflapingsfx",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgwingsflapingsfx")));
	public static final RegistryObject<SoundEvent> FGWHOOSMOVEMENT = REGISTRY.register("fgwhoosmovement",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgwhoosmovement")));
	public static final RegistryObject<SoundEvent> FGSHIELDBLOCK = REGISTRY.register("fgshieldblock",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgshieldblock")));
	public static final RegistryObject<SoundEvent> FGMAGMABEAM = REGISTRY.register("fgmagmabeam",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgmagmabeam")));
	public static final RegistryObject<SoundEvent> FGMAGMABALL = REGISTRY.register("fgmagmaball",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgmagmaball")));
	public static final RegistryObject<SoundEvent> FGHURT = REGISTRY.register("fghurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fghurt")));
	public static final RegistryObject<SoundEvent> FGGROWL = REGISTRY.register("fggrowl",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fggrowl")));
	public static final RegistryObject<SoundEvent> FGFIRETORNADO = REGISTRY.register("fgfiretornado",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgfiretornado")));
	public static final RegistryObject<SoundEvent> FGDIVEONHITFLOOR = REGISTRY.register("fgdiveonhitfloor",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgdiveonhitfloor")));
	public static final RegistryObject<SoundEvent> FGCASTING = REGISTRY.register("fgcasting",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgcasting")));
	/**
	 * Nothing in this registration separates a long track from a short effect. Properties such as
	 * streaming are read from the sounds.json definition for the id, and volume and pitch come
	 * from the code that plays the sound, not from here.
	 */
	public static final RegistryObject<SoundEvent> FGBOSSMUSIC = REGISTRY.register("fgbossmusic",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgbossmusic")));
	public static final RegistryObject<SoundEvent> FGMETEOREXPLOM = REGISTRY.register("fgmeteorexplom",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgmeteorexplom")));
	public static final RegistryObject<SoundEvent> FGMETEORFLYING = REGISTRY.register("fgmeteorflying",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgmeteorflying")));
	public static final RegistryObject<SoundEvent> ROARGARGOYLEINVO = REGISTRY.register("roargargoyleinvo",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "roargargoyleinvo")));
	public static final RegistryObject<SoundEvent> IRONROLLERSTOMP = REGISTRY.register("ironrollerstomp",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "ironrollerstomp")));
	public static final RegistryObject<SoundEvent> FGDUNGEONMUSIC = REGISTRY.register("fgdungeonmusic",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "fgdungeonmusic")));
	public static final RegistryObject<SoundEvent> EMBERRELICUSE = REGISTRY.register("emberrelicuse",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "emberrelicuse")));
	public static final RegistryObject<SoundEvent> OPENMAGMABARRIER = REGISTRY.register("openmagmabarrier",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "openmagmabarrier")));
	/**
	 * Numbered entries such as isaction1 to isaction3 are separate registry objects with their own
	 * ids. Nothing here groups them, so any choice among them is made by the code that plays them.
	 */
	public static final RegistryObject<SoundEvent> ISACTION1 = REGISTRY.register("isaction1",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isaction1")));
	public static final RegistryObject<SoundEvent> ISACTION2 = REGISTRY.register("isaction2",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isaction2")));
	public static final RegistryObject<SoundEvent> ISACTION3 = REGISTRY.register("isaction3",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isaction3")));
	public static final RegistryObject<SoundEvent> ISBEAM = REGISTRY.register("isbeam",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isbeam")));
	public static final RegistryObject<SoundEvent> ISBLIZZARDULTI = REGISTRY.register("isblizzardulti",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isblizzardulti")));
	public static final RegistryObject<SoundEvent> ISCAST = REGISTRY.register("iscast",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "iscast")));
	public static final RegistryObject<SoundEvent> ISCASTULTI = REGISTRY.register("iscastulti",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "iscastulti")));
	/**
	 * Lookups by name, for example through ForgeRegistries.SOUND_EVENTS, use the full id
	 * ember_and_icicle:isdeath and not the bare path given here.
	 */
	public static final RegistryObject<SoundEvent> ISDEATH = REGISTRY.register("isdeath",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isdeath")));
	public static final RegistryObject<SoundEvent> ISFALLSTOMP = REGISTRY.register("isfallstomp",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isfallstomp")));
	public static final RegistryObject<SoundEvent> ISFOOTSTEPSSFX = REGISTRY.register("isfootstepssfx",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isfootstepssfx")));
	public static final RegistryObject<SoundEvent> ISIDLE = REGISTRY.register("isidle",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isidle")));
	/**
	 * Adding another numbered variant means a new constant, a new path and a matching sounds.json
	 * entry. Existing constants keep their ids, because each id depends only on its own strings.
	 */
	public static final RegistryObject<SoundEvent> ISIMPACT1 = REGISTRY.register("isimpact1",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isimpact1")));
	public static final RegistryObject<SoundEvent> ISIMPACT2 = REGISTRY.register("isimpact2",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isimpact2")));
	public static final RegistryObject<SoundEvent> ISIMPACT3 = REGISTRY.register("isimpact3",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isimpact3")));
	public static final RegistryObject<SoundEvent> ISIMPACT4 = REGISTRY.register("isimpact4",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isimpact4")));
	public static final RegistryObject<SoundEvent> ISMISSILEEXPLOSION = REGISTRY.register("ismissileexplosion",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "ismissileexplosion")));
	public static final RegistryObject<SoundEvent> ISMISSILESHOT = REGISTRY.register("ismissileshot",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "ismissileshot")));
	public static final RegistryObject<SoundEvent> ISSTOMP = REGISTRY.register("isstomp",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isstomp")));
	public static final RegistryObject<SoundEvent> ISWOOSH = REGISTRY.register("iswoosh",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "iswoosh")));
	public static final RegistryObject<SoundEvent> ISMUSICBOSSFIGHT = REGISTRY.register("ismusicbossfight",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "ismusicbossfight")));
	public static final RegistryObject<SoundEvent> ISDUNGEONMUSIC = REGISTRY.register("isdungeonmusic",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isdungeonmusic")));
	public static final RegistryObject<SoundEvent> ISSHIELDHIT = REGISTRY.register("isshieldhit",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isshieldhit")));
	/**
	 * get() on this or any other constant throws if it is called before the sound-event registry
	 * has been filled. For that reason, static fields elsewhere should hold the RegistryObject
	 * rather than the SoundEvent it resolves to.
	 */
	public static final RegistryObject<SoundEvent> EMBERSTATUELEVELUP = REGISTRY.register("emberstatuelevelup",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "emberstatuelevelup")));
	public static final RegistryObject<SoundEvent> SWOOSHMOVE = REGISTRY.register("swooshmove",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "swooshmove")));
	public static final RegistryObject<SoundEvent> WINDSLASHSHOT = REGISTRY.register("windslashshot",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "windslashshot")));
	public static final RegistryObject<SoundEvent> MAGMATICCLEAVERRELEASE = REGISTRY.register("magmaticcleaverrelease",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "magmaticcleaverrelease")));
	public static final RegistryObject<SoundEvent> CRYOICEBREAKERRELEASE = REGISTRY.register("cryoicebreakerrelease",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "cryoicebreakerrelease")));
	public static final RegistryObject<SoundEvent> BOUNCEICESHOT = REGISTRY.register("bounceiceshot",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "bounceiceshot")));
	/**
	 * Declaration order sets the order in which suppliers are recorded and invoked, but no id
	 * depends on it. Reordering constants below REGISTRY therefore leaves every id unchanged.
	 */
	public static final RegistryObject<SoundEvent> DRONESHOT = REGISTRY.register("droneshot",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "droneshot")));
	public static final RegistryObject<SoundEvent> ICEDRONEBOOMSHOT = REGISTRY.register("icedroneboomshot",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "icedroneboomshot")));
	public static final RegistryObject<SoundEvent> DRONEIMPACT = REGISTRY.register("droneimpact",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "droneimpact")));
	public static final RegistryObject<SoundEvent> DRONEIDLE = REGISTRY.register("droneidle",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "droneidle")));
	public static final RegistryObject<SoundEvent> DRONEDEAD = REGISTRY.register("dronedead",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "dronedead")));
	public static final RegistryObject<SoundEvent> DRONESCAN = REGISTRY.register("dronescan",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "dronescan")));
	public static final RegistryObject<SoundEvent> DRONEALARM = REGISTRY.register("dronealarm",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "dronealarm")));
	public static final RegistryObject<SoundEvent> DRONEHEAL = REGISTRY.register("droneheal",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "droneheal")));
	/**
	 * The registry stores whatever SoundEvent the supplier returns during filling. Every later
	 * get() on this handle returns that registered object rather than calling the supplier again.
	 */
	public static final RegistryObject<SoundEvent> CRATEBREAK = REGISTRY.register("cratebreak",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "cratebreak")));
	public static final RegistryObject<SoundEvent> ISTELEPORTBLOCK = REGISTRY.register("isteleportblock",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isteleportblock")));
	public static final RegistryObject<SoundEvent> SPAWNSFX = REGISTRY.register("spawnsfx",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "spawnsfx")));
	public static final RegistryObject<SoundEvent> ISGATEOPEN = REGISTRY.register("isgateopen",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isgateopen")));
	public static final RegistryObject<SoundEvent> STEPAUTOMATON = REGISTRY.register("stepautomaton",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "stepautomaton")));
	public static final RegistryObject<SoundEvent> EXCECUTIONERHITWALL = REGISTRY.register("excecutionerhitwall",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "excecutionerhitwall")));
	public static final RegistryObject<SoundEvent> EXECUTIONERAGROOMOVE = REGISTRY.register("executioneragroomove",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "executioneragroomove")));
	public static final RegistryObject<SoundEvent> DIEEXCECUTIONER = REGISTRY.register("dieexcecutioner",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "dieexcecutioner")));
	public static final RegistryObject<SoundEvent> EXECUTIONERHURT = REGISTRY.register("executionerhurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "executionerhurt")));
	public static final RegistryObject<SoundEvent> EXECUTIONERATK2 = REGISTRY.register("executioneratk2",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "executioneratk2")));
	public static final RegistryObject<SoundEvent> SHATTERSOUND = REGISTRY.register("shattersound",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "shattersound")));
	public static final RegistryObject<SoundEvent> EXECUTIONERATK1 = REGISTRY.register("executioneratk1",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "executioneratk1")));
	public static final RegistryObject<SoundEvent> EXECUTIONERATK3 = REGISTRY.register("executioneratk3",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "executioneratk3")));
	public static final RegistryObject<SoundEvent> IDLEEEXCECURIONER = REGISTRY.register("idleeexcecurioner",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "idleeexcecurioner")));
	public static final RegistryObject<SoundEvent> DEADAUTOMATON = REGISTRY.register("deadautomaton",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "deadautomaton")));
	public static final RegistryObject<SoundEvent> AUTOMATONHURT = REGISTRY.register("automatonhurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "automatonhurt")));
	public static final RegistryObject<SoundEvent> AUTOMATONATK1 = REGISTRY.register("automatonatk1",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "automatonatk1")));
	public static final RegistryObject<SoundEvent> ISTRUETERMINAL = REGISTRY.register("istrueterminal",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "istrueterminal")));
	public static final RegistryObject<SoundEvent> ISPILARACTIVE = REGISTRY.register("ispilaractive",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "ispilaractive")));
	public static final RegistryObject<SoundEvent> ISDENIEDPUZZLE = REGISTRY.register("isdeniedpuzzle",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "isdeniedpuzzle")));
	public static final RegistryObject<SoundEvent> BLIZZARDPOUZZ = REGISTRY.register("blizzardpouzz",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "blizzardpouzz")));
	public static final RegistryObject<SoundEvent> SCANBLOCKSOUND = REGISTRY.register("scanblocksound",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "scanblocksound")));
	public static final RegistryObject<SoundEvent> DETECTEDALARM = REGISTRY.register("detectedalarm",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "detectedalarm")));
	/**
	 * Paths that differ by a single letter, such as embereffigydash beside the embereffiggy
	 * entries above, are distinct ids. Callers must pick the constant whose path matches the sound
	 * defined in the resources.
	 */
	public static final RegistryObject<SoundEvent> EMBEREFFIGYDASH = REGISTRY.register("embereffigydash",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "embereffigydash")));
	public static final RegistryObject<SoundEvent> EMBEREFFIGYDODGE = REGISTRY.register("embereffigydodge",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "embereffigydodge")));
	public static final RegistryObject<SoundEvent> CHECKPOINTSOUND = REGISTRY.register("checkpointsound",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "checkpointsound")));
	public static final RegistryObject<SoundEvent> MECHANICALGLACIARCORE = REGISTRY.register("mechanicalglaciarcore",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "mechanicalglaciarcore")));
	/**
	 * The last entry follows the same rules as the rest. New sounds can go here or anywhere below
	 * REGISTRY, each with a name unused on this register and a location path equal to that name.
	 */
	public static final RegistryObject<SoundEvent> FLAMETHROWSFX = REGISTRY.register("flamethrowsfx",
			() -> SoundEvent.m_262824_(new ResourceLocation("ember_and_icicle", "flamethrowsfx")));
}
