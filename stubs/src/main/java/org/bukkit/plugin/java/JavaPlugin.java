// Stand-in for Bukkit's JavaPlugin; config.yml holds flat path=value lines.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Properties;

public abstract class JavaPlugin {
	private final Config config = new Config();
	private File file;

	/**
	 * Abstract here; Bukkit's JavaPlugin gives both empty bodies.
	 */
	public abstract void onEnable();
	public abstract void onDisable();
	public Config getConfig() { return config; }

	public void setDataFolder(File dataFolder) throws IOException {
		file = new File(dataFolder, "config.yml");
		if (file.exists())
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				config.load(in);
			}
	}

	public void saveConfig() {
		if (config.copyDefaults)
			for (String path : config.stringPropertyNames())
				config.setProperty(path, config.getString(path));
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			config.store(out, null);
		} catch (IOException e) {
			// Bukkit's saveConfig logs this failure instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	public static class Config extends Properties {
		private boolean copyDefaults;

		Config() { super(new Properties()); }
		public Config options() { return this; }
		public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }
		public void addDefault(String path, String value) { defaults.setProperty(path, value); }
		public String getString(String path) { return getProperty(path); }
	}
}
