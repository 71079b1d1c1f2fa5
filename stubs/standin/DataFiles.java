// The stand-in host's data reader (not part of the game): the JSON files under data/<namespace>/<kind>/ on the class path, as the game loads a data pack.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public final class DataFiles {
	private interface Opener {
		InputStream open() throws IOException;
	}

	private DataFiles() {
	}

	/** Each data/<namespace>/<kind>/<path>.json, as id namespace:path to its JSON object, in the order found; the first file for an id wins. */
	public static Map<ResourceLocation, JsonObject> read(String kind) {
		Pattern pattern = Pattern.compile("data/([^/]+)/" + Pattern.quote(kind) + "/(.+)\\.json");
		Map<ResourceLocation, JsonObject> found = new LinkedHashMap<>();
		// The class path and the folder the host was loaded from (a test launcher's own class path is not in java.class.path).
		for (String entry : (System.getProperty("java.class.path") + File.pathSeparator + DataFiles.class.getProtectionDomain().getCodeSource().getLocation().getPath()).split(File.pathSeparator)) {
			Path root = Path.of(entry);
			try {
				if (Files.isDirectory(root)) {
					try (Stream<Path> files = Files.walk(root)) {
						for (Path file : (Iterable<Path>) files::iterator)
							add(found, pattern.matcher(root.relativize(file).toString().replace(File.separatorChar, '/')), () -> Files.newInputStream(file));
					}
				} else if (entry.endsWith(".jar") && Files.isRegularFile(root)) {
					try (ZipFile zip = new ZipFile(root.toFile())) {
						for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
							ZipEntry zipEntry = e.nextElement();
							add(found, pattern.matcher(zipEntry.getName()), () -> zip.getInputStream(zipEntry));
						}
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return found;
	}

	private static void add(Map<ResourceLocation, JsonObject> found, Matcher name, Opener opener) throws IOException {
		if (!name.matches())
			return;
		ResourceLocation id = new ResourceLocation(name.group(1), name.group(2));
		if (!found.containsKey(id))
			try (Reader reader = new InputStreamReader(opener.open(), StandardCharsets.UTF_8)) {
				found.put(id, JsonParser.parseReader(reader).getAsJsonObject());
			}
	}
}
