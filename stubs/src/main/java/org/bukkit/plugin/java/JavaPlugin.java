// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	Server server;
	File dataFolder;
	private FileConfiguration config;

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Saved values replace the jar's values key by key, whereas Bukkit keeps the jar's
			// file as a separate set of defaults.
			Map<String, Object> values = new Yaml().load(getClass().getClassLoader().getResourceAsStream("config.yml"));
			try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
				values.putAll(new Yaml().<Map<String, Object>>load(in));
			} catch (IOException e) {
				// no saved file: the jar's values alone
			}
			config = new FileConfiguration(values);
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new IllegalStateException("cannot write " + file, e);
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
