package com.torreza.drills;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import standin.Console;

// Drives the plugin through the stand-in server's console, as lines typed into it would.
public class Session {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Console console;

	public Session() throws Exception {
		console = new Console(new PrintStream(out, true, "UTF-8"));
		// A stone floor at y 63 lies under every drill and player the tests place.
		run("fill -20 63 -20 40 63 20 STONE");
	}

	// runs the lines and returns what they printed
	public String run(String... lines) {
		// Output of earlier lines stays in out. Only the bytes written after this point are
		// returned.
		int from = out.size();
		for (String line : lines) {
			console.run(line);
		}
		return new String(out.toByteArray(), from, out.size() - from, StandardCharsets.UTF_8);
	}

	// a drill facing east into a stone wall: head at 5 65 z, chest at 4 65 z, furnace with coal at 4 64 z
	public void drill(int z, String head, String sides) {
		// The face runs 7 blocks deep, from x 6 to 12. The sides fill z-1 to z+1, then the furnace
		// takes the middle. Drills 5 apart in z do not touch.
		run(String.format("fill 6 64 %d 12 66 %d STONE", z - 1, z + 1), String.format("fill 5 65 %d 5 65 %d %s", z, z, head),
				String.format("fill 4 65 %d 4 65 %d CHEST", z, z), String.format("fill 4 64 %d 4 64 %d %s", z - 1, z + 1, sides),
				String.format("fill 4 64 %d 4 64 %d FURNACE", z, z), String.format("give 4 64 %d COAL 8", z));
	}

	// a player at 0 64 0 who may use drills, holding the DrillTool
	public void player(String name, String... permissions) {
		run("join " + name + " 0 64 0 rampen.drills.tool rampen.drills.use " + String.join(" ", permissions),
				"cmd " + name + " drills tool");
	}
}
