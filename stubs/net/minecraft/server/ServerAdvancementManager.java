// Stand-in for Minecraft's ServerAdvancementManager (not the real game): the advancements read from data/<namespace>/advancements/**.json on the class path.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private static final Pattern PATH = Pattern.compile("data/([^/]+)/advancements/(.+)\\.json");
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

	/** Loads every advancement file found on the class path, as the game loads them from data packs. */
	public ServerAdvancementManager() {
		// The class path and the folder the host was loaded from (a test launcher's own class path is not in java.class.path).
		for (String entry : (System.getProperty("java.class.path") + java.io.File.pathSeparator + ServerAdvancementManager.class.getProtectionDomain().getCodeSource().getLocation().getPath()).split(java.io.File.pathSeparator)) {
			Path root = Paths.get(entry);
			try {
				if (Files.isDirectory(root)) {
					try (Stream<Path> files = Files.walk(root)) {
						for (Path file : (Iterable<Path>) files::iterator) {
							String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '/');
							if (PATH.matcher(name).matches())
								try (InputStream in = Files.newInputStream(file)) {
									load(name, in);
								}
						}
					}
				} else if (entry.endsWith(".jar") && Files.isRegularFile(root)) {
					try (ZipFile zip = new ZipFile(root.toFile())) {
						for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
							ZipEntry zipEntry = e.nextElement();
							if (PATH.matcher(zipEntry.getName()).matches())
								try (InputStream in = zip.getInputStream(zipEntry)) {
									load(zipEntry.getName(), in);
								}
						}
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	private void load(String name, InputStream in) throws IOException {
		Matcher matcher = PATH.matcher(name);
		matcher.matches();
		ResourceLocation id = new ResourceLocation(matcher.group(1), matcher.group(2));
		if (advancements.containsKey(id))
			return;
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
			Map<String, String> criteria = new LinkedHashMap<>();
			JsonObject criteriaJson = json.has("criteria") ? json.getAsJsonObject("criteria") : new JsonObject();
			for (Map.Entry<String, JsonElement> criterion : criteriaJson.entrySet()) {
				JsonObject body = criterion.getValue().getAsJsonObject();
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
			advancements.put(id, new Advancement(id, criteria, requirements));
		}
	}

	@Nullable
	public Advancement m_136041_(ResourceLocation id) {
		return advancements.get(id);
	}

	public Collection<Advancement> m_136028_() {
		return advancements.values();
	}
}
