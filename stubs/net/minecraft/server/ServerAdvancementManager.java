// Stand-in for Minecraft's ServerAdvancementManager (not the real game): the advancements read from data/<namespace>/advancements/**.json on the class path.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import standin.DataFiles;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

	/** Loads every advancement file found on the class path, as the game loads them from data packs. */
	public ServerAdvancementManager() {
		DataFiles.read("advancements").forEach((id, json) -> advancements.put(id, parse(id, json)));
	}

	private static Advancement parse(ResourceLocation id, JsonObject json) {
		Map<String, String> criteria = new LinkedHashMap<>();
		// The game rejects an advancement with no criteria object or with no criteria; this stub
		// loads it with none.
		JsonObject criteriaJson = json.has("criteria") ? json.getAsJsonObject("criteria") : new JsonObject();
		for (Map.Entry<String, JsonElement> criterion : criteriaJson.entrySet()) {
			JsonObject body = criterion.getValue().getAsJsonObject();
			// A criterion without a trigger gets an empty string here, where the game throws.
			criteria.put(criterion.getKey(), body.has("trigger") ? body.get("trigger").getAsString() : "");
		}
		String[][] requirements;
		if (json.has("requirements")) {
			JsonArray groups = json.getAsJsonArray("requirements");
			requirements = new String[groups.size()][];
			for (int i = 0; i < groups.size(); i++) {
				JsonArray group = groups.get(i).getAsJsonArray();
				requirements[i] = new String[group.size()];
				for (int j = 0; j < group.size(); j++)
					requirements[i][j] = group.get(j).getAsString();
			}
		} else {
			List<String[]> groups = new ArrayList<>();
			criteria.keySet().forEach(criterion -> groups.add(new String[] { criterion }));
			requirements = groups.toArray(new String[0][]);
		}
		return new Advancement(id, criteria, requirements);
	}

	@Nullable
	public Advancement m_136041_(ResourceLocation id) {
		return advancements.get(id);
	}
}
