// Stand-in for a Bukkit server, not the real one: it loads the plug-in as a server does, holds one
// world of blocks, players and entities, runs the scheduler a tick at a time, fires events to the
// registered listeners and reads console lines. It does no physics: a velocity is only stored.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;

public class StandInServer implements Server, World, PluginManager, BukkitScheduler {

	private final File folder;
	private final PrintStream out;
	private final Logger logger = new Logger("LaunchPads", null) {
		@Override
		public void log(LogRecord record) {
			out.println("[" + record.getLevel() + "] " + record.getMessage());
		}
	};
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final Map<String, Body> bodies = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private final CommandSender console;
	private JavaPlugin plugin;
	private long tick;

	/** A server whose run folder is folder, printing to out. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = out::println;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("run"), System.out);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			try {
				if (!server.console(line))
					return;
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		server.plugin.onDisable();
	}

	/** Reads plugin.yml, creates the main class and enables it. */
	public void start() throws Exception {
		Bukkit.setServer(this);
		PluginDescriptionFile description;
		try (InputStream yml = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(yml);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
	}

	/** Carries out one console line; false when it stops the server. */
	public boolean console(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "" -> {
		}
		case "block" -> blocks.put(Arrays.asList(number(words[1]), number(words[2]), number(words[3])),
				new TypedBlock(number(words[4]), words.length > 5 ? Byte.parseByte(words[5]) : 0));
		case "join" -> bodies.put(words[1], new Human(words[1], at(words)));
		case "spawn" -> bodies.put(words[1], new Body(words[1], at(words)));
		case "move" -> {
			Body body = bodies.get(words[1]);
			Location from = body.getLocation(), to = at(words);
			// Fall distance only grows here on a drop; a real server also clears it when the
			// entity lands.
			body.fallDistance += Math.max(0, from.getY() - to.getY());
			body.location = to;
			if (body instanceof Player player)
				callEvent(new PlayerMoveEvent(player, from, to));
		}
		case "tick" -> {
			for (int n = words.length > 1 ? number(words[1]) : 1; n > 0; n--) {
				tick++;
				for (Task task : tasks)
					if (tick >= task.first() && (tick - task.first()) % task.period() == 0)
						task.task().run();
			}
		}
		case "damage" -> {
			EntityDamageEvent event = new EntityDamageEvent(bodies.get(words[1]));
			callEvent(event);
			out.println("Damage to " + words[1] + (event.isCancelled() ? " cancelled" : " not cancelled"));
		}
		case "show" -> {
			Body body = bodies.get(words[1]);
			out.printf(Locale.ROOT, "%s: velocity %.1f, %.1f, %.1f, fall distance %.1f, at %.1f, %.1f, %.1f%n", words[1],
					body.velocity.getX(), body.velocity.getY(), body.velocity.getZ(), body.fallDistance,
					body.location.getX(), body.location.getY(), body.location.getZ());
		}
		case "stop" -> {
			plugin.onDisable();
			return false;
		}
		default -> {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command == null)
				out.println("Unknown command");
			else if (!command.getExecutor().onCommand(console, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
				out.println(command.getUsage().replace("<command>", words[0]));
		}
		}
		return true;
	}

	private static int number(String text) {
		return Integer.parseInt(text);
	}

	private Location at(String[] words) {
		return new Location(this, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
	}

	private void callEvent(Object event) throws Exception {
		// Calls every matching handler in the order the listeners were registered, ignoring
		// priority and any earlier cancellation; Bukkit orders handlers by priority.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return bodies.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return blocks.getOrDefault(Arrays.asList(x, y, z), new TypedBlock(0, (byte) 0));
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugin.getDescription().getName().equals(name) ? plugin : null;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		// A delay or period below 1 becomes 1. The returned id is just the task count.
		tasks.add(new Task(task, tick + Math.max(1, delay), Math.max(1, period)));
		return tasks.size();
	}

	private record Task(Runnable task, long first, long period) {
	}

	private record TypedBlock(int getTypeId, byte getData) implements Block {
	}

	private class Body implements Entity {

		final String name;
		Location location;
		Vector velocity = new Vector(0, 0, 0);
		float fallDistance;

		Body(String name, Location location) {
			this.name = name;
			this.location = location;
		}

		@Override
		public Location getLocation() {
			return new Location(StandInServer.this, location.getX(), location.getY(), location.getZ());
		}

		@Override
		public void setVelocity(Vector velocity) {
			this.velocity = velocity;
		}

		@Override
		public float getFallDistance() {
			return fallDistance;
		}

		@Override
		public void setFallDistance(float distance) {
			fallDistance = distance;
		}

		/** The other players and entities within x, y and z on each axis. */
		@Override
		public List<Entity> getNearbyEntities(double x, double y, double z) {
			// Compares positions only; Bukkit measures from the entity's bounding box.
			return bodies.values().stream().filter(other -> other != this
					&& Math.abs(other.location.getX() - location.getX()) <= x
					&& Math.abs(other.location.getY() - location.getY()) <= y
					&& Math.abs(other.location.getZ() - location.getZ()) <= z).map(Entity.class::cast).toList();
		}
	}

	private class Human extends Body implements Player {

		Human(String name, Location location) {
			super(name, location);
		}

		@Override
		public void sendMessage(String message) {
			out.println(name + ": " + message);
		}
	}
}
