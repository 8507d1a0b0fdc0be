/*
 * Tests the plug-in end to end through StandInServer. Each run builds a new server in the test's
 * temporary folder, starts the plug-in, types the given console lines and returns everything
 * printed. Section signs become ampersands, so colour codes can be matched as &a, &b and so on.
 * Runs within one test share the folder, so the config.yml that one run saves is loaded by the
 * next.
 */
package me.valberio.launchpads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each run starts the plug-in on a stand-in server and types console lines, as a server owner would. */
public class LaunchPadsTest {

	/**
	 * The server prints this line each time the command handler returns false, with the label
	 * already put in for <command>.
	 */
	private static final String USAGE = "/launchpads <on|off|setheight N|sideways on|sideways off|sideways setheight N|info>\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer server = new StandInServer(folder.getRoot(), new PrintStream(out, true));
		server.start();
		for (String line : lines)
			server.console(line);
		// Turns each colour code, such as the section sign followed by a, into &a.
		return out.toString().replace("\u00a7", "&");
	}

	private Path configFile() {
		return folder.getRoot().toPath().resolve("plugins/LaunchPads/config.yml");
	}

	private static void assertHas(String out, String... expected) {
		for (String line : expected)
			assertTrue(line + " in:\n" + out, out.contains(line));
	}

	@Test
	public void startSavesTheDefaultsAndSaysSoForAnOldConfig() throws Exception {
		assertHas(run(), "[INFO] Adding the new options to config.yml.");
		assertHas(Files.readString(configFile()), "launchpads_enabled: false\nlaunchpad_jump_height: 2\n"
				+ "sideways_launchpads_enabled: false\nlaunchpads_affect_entities: true\nsideways_launchpad_jump_height: 2\n"
				+ "use_permissions: false\nlaunchpad_block_id: 35\nsideways_launchpad_block_id: 35\n");
		// The second start loads the file saved by the first, which already holds every key, so
		// the message must not appear.
		assertFalse(run().contains("Adding"));
	}

	@Test
	public void editedSettingsAreInForceAtTheNextStart() throws Exception {
		run();
		Files.writeString(configFile(), "launchpads_enabled: true\nlaunchpad_jump_height: 4\nsideways_launchpads_enabled: true\n"
				+ "launchpads_affect_entities: false\nsideways_launchpad_jump_height: 3\nuse_permissions: false\n"
				+ "launchpad_block_id: 1\nsideways_launchpad_block_id: 5\n");
		// Alex stands on type 1, now the pad block, so he gets height 4. Type 5 at x 1 beside him
		// is a sideways pad, which pushes him -3 along x and adds 0.3 upward for 4.3. The pig gets
		// nothing because entities are switched off, and Bea stands on wool, which is no longer a
		// pad.
		assertHas(run("launchpads info", "block 0 64 0 1", "block 1 65 0 5", "join Alex 0 65 0", "spawn Pig 0 65 0",
				"block 9 64 0 35", "join Bea 9 65 0", "tick", "show Alex", "show Pig", "show Bea"),
				"Launch Pads Enabled: &btrue", "Sideways Launch Pads Enabled: &btrue", "Launch Pad Height: &b4.0",
				"Sideways Launch Pad Height: &b3.0", "Alex: velocity -3.0, 4.3, 0.0", "Pig: velocity 0.0, 0.0, 0.0",
				"Bea: velocity 0.0, 0.0, 0.0");
	}

	@Test
	public void onAndOffSwitchLaunchPads() throws Exception {
		// Bea joins only after the pads are switched off, so the second tick leaves her at rest.
		assertHas(run("block 0 64 0 35", "launchpads on", "join Alex 0 65 0", "tick", "launchpads off", "join Bea 0 65 0",
				"tick", "show Alex", "show Bea"), "&aLaunch Pads have been enabled.", "&cLaunch Pads have been disabled.",
				"Alex: velocity 0.0, 2.0, 0.0", "Bea: velocity 0.0, 0.0, 0.0");
	}

	@Test
	public void setHeightIsCappedAtTen() throws Exception {
		// Asking for 15 prints the cap message and still leaves the height at 10, as the first
		// info shows.
		assertHas(run("launchpads setheight 15", "launchpads info", "launchpads setheight 3", "launchpads info"),
				"&cMax height is 10.", "Launch Pad Height: &b10.0", "&aLaunch Pad height set to 3", "Launch Pad Height: &b3.0");
	}

	@Test
	public void sidewaysSwitchesAndSetsItsCappedHeight() throws Exception {
		assertHas(run("launchpads sideways on", "launchpads sideways setheight 12", "launchpads info",
				"launchpads sideways off", "launchpads info"), "&aSideways Launch Pads have been enabled.",
				"&cMax height is 10.", "Sideways Launch Pad Height: &b10.0", "Sideways Launch Pads Enabled: &btrue",
				"&cSideways Launch Pads have been disabled.", "Sideways Launch Pads Enabled: &bfalse");
	}

	@Test
	public void infoShowsTheVersionAndTheSettings() throws Exception {
		assertHas(run("launchpads info"), "&aLaunch Pads v1.0\n&a-------------------------\n&6Launch Pads Enabled: &bfalse\n"
				+ "&6Sideways Launch Pads Enabled: &bfalse\n&6Launch Pad Height: &b2.0\n&6Sideways Launch Pad Height: &b2.0\n");
	}

	@Test
	public void noUnknownOrIncompleteArgumentsPrintTheUsage() throws Exception {
		// Each of the seven lines is missing a word or has an unknown one, so the usage is printed
		// seven times in a row.
		assertHas(run("launchpads", "launchpads jump", "launchpads setheight", "launchpads setheight high",
				"launchpads sideways", "launchpads sideways setheight", "launchpads sideways setheight high"),
				USAGE.repeat(7));
	}

	@Test
	public void aPadLaunchesUpwardAndClearsTheFallDistance() throws Exception {
		// Both fall 5 blocks before landing. Alex, on wool, is launched at the default height 2
		// and his fall distance is reset to 0. Bea, on stone, keeps 5.
		assertHas(run("block 0 64 0 35", "block 5 64 0 1", "join Alex 0 70 0", "move Alex 0 65 0", "join Bea 5 70 0",
				"move Bea 5 65 0", "launchpads on", "tick", "show Alex", "show Bea"),
				"Alex: velocity 0.0, 2.0, 0.0, fall distance 0.0", "Bea: velocity 0.0, 0.0, 0.0, fall distance 5.0");
	}

	@Test
	public void sidewaysPadsPushAwayAndAddUpward() throws Exception {
		// Alex has wool under him and wool to the west at x -1, so he is pushed +2 along x and
		// gets 2 + 0.3 upward. Bea has nothing under her, only wool at z 1, so she gets -2 along z
		// and just the 0.3.
		assertHas(run("launchpads on", "launchpads sideways on", "block 0 64 0 35", "block -1 65 0 35", "join Alex 0 65 0",
				"block 9 65 1 35", "join Bea 9 65 0", "tick", "show Alex", "show Bea"),
				"Alex: velocity 2.0, 2.3, 0.0", "Bea: velocity 0.0, 0.3, -2.0");
	}

	@Test
	public void entitiesNearAPlayerAreLaunched() throws Exception {
		// The pig is 50 blocks along x from the only player and is still launched.
		assertHas(run("launchpads on", "block 0 64 0 35", "spawn Pig 0 65 0", "join Alex 50 65 0", "tick", "show Pig"),
				"Pig: velocity 0.0, 2.0, 0.0");
	}

	@Test
	public void onlyTheFirstDamageAfterALaunchIsCancelled() throws Exception {
		// The damage before any tick comes before a launch and stands. After the tick launches
		// Alex, only the next damage is cancelled.
		assertHas(run("block 0 64 0 35", "join Alex 0 65 0", "launchpads on", "damage Alex", "tick", "damage Alex",
				"damage Alex"), "Damage to Alex not cancelled\nDamage to Alex cancelled\nDamage to Alex not cancelled\n");
	}

	@Test
	public void woolColorsByNameOrNumber() {
		assertEquals(3, WoolColorLoader.getWoolColor("LightBlue"));
		assertEquals(11, WoolColorLoader.getWoolColor(11));
		// "all" gives -1; an unknown name, or a number above 15 given as text, gives 16.
		assertEquals(-1, WoolColorLoader.getWoolColor("all"));
		assertEquals(16, WoolColorLoader.getWoolColor("mauve"));
		assertEquals(16, WoolColorLoader.getWoolColor("20"));
	}
}
