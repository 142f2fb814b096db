package com.veldatro.autostap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the mod through the stand-in launcher, as the game does, and reads what the client prints. */
class AutoSTapTest {
    static final String F = "forward=true back=false sprint=false movement=(0.0, 1.0)";
    static final String B = "forward=false back=true sprint=false movement=(0.0, -1.0)";
    static final String R = "forward=false back=false sprint=false movement=(0.0, 0.0)";

    @TempDir
    Path dir;

    /** Runs the commands on a config file holding config, or none if it is null. */
    String run(String config, String commands) throws Exception {
        Files.deleteIfExists(dir.resolve("config/autostap.json"));
        if (config != null) {
            Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("autostap.json"), config);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.launch(new String[] {"--gameDir", dir.toString()},
                new BufferedReader(new StringReader(commands)), new PrintStream(out, true));
        return out.toString();
    }

    List<String> ticks(String config, String commands) throws Exception {
        return run(config, commands).lines().filter(l -> l.startsWith("tick ")).map(l -> l.split(": ")[1]).toList();
    }

    void assertStored(int tapTicks) throws IOException {
        assertEquals(JsonParser.parseString("{tapTicks: " + tapTicks + ", onlyWhenMovingForward: true,"
                        + " playersOnly: false, doubleTapWhenNoSprintKey: true, enabledOnStart: true}"),
                JsonParser.parseString(Files.readString(dir.resolve("config/autostap.json"))));
    }

    @Test
    void startLogsAndWritesDefaults() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        run(null, "");
        System.setErr(err);
        assertTrue(log.toString().contains("Auto S-tap initialized."), log.toString());
        assertStored(2);
    }

    @Test
    void toggleShowsStateAndStopsPlanning() throws Exception {
        String on = "action bar: Auto S-tap: [green]ON\n", off = "action bar: Auto S-tap: [red]OFF\n";
        String out = run(null,
                "press J\ntick\npress W\nattack mob\ntick\nrelease J\npress J\nrelease J\npress J\ntick");
        assertTrue(out.contains(off + "tick 1"), out);
        // Two presses in one tick flip it twice.
        assertTrue(out.contains("tick 2: " + F + "\n" + on + off + "tick 3"), out);
    }

    @Test
    void hitPlansBackStrokeThenNormalAndRelease() throws Exception {
        // With sprint held, only the back ticks, and sprint passes through.
        String sprintB = B.replace("false m", "true m"), sprintF = F.replace("false m", "true m");
        assertEquals(List.of(B, B, F, R, F, sprintB, sprintB, sprintF, sprintF),
                ticks(null, "press W\nattack mob\ntick 5\npress ctrl\nattack mob\ntick 4"));
    }

    @Test
    void configIsClampedOrReplacedOnLoad() throws Exception {
        String[] files = {"{tapTicks: 0}", "{tapTicks: 25}", "", "{corrupt"};
        int[] stored = {1, 10, 2, 2};
        for (int i = 0; i < files.length; i++) {
            run(files[i], "");
            assertStored(stored[i]);
        }
        assertEquals(List.of(F), ticks("{enabledOnStart: false}", "press W\nattack mob\ntick"));
    }

    @Test
    void planShapeFollowsOptionsAndRestarts() throws Exception {
        assertEquals(List.of(B, B, F), ticks("{doubleTapWhenNoSprintKey: false}", "press W\nattack mob\ntick 3"));
        assertEquals(List.of(B, B, B, F, R), ticks(null, "press W\nattack mob\ntick\nattack mob\ntick 4"));
        // The toggle's own tick still takes its step.
        assertEquals(List.of(B, B, F, F),
                ticks(null, "press W\nattack mob\ntick\npress J\nrelease J\npress J\ntick 3"));
        // With S held the released tick keeps back pressed.
        assertEquals(B, ticks(null, "press W\npress S\nattack mob\ntick 4").get(3));
    }

    @Test
    void filteredHitsPlanNothingAndPass() throws Exception {
        String out = run(null, "press W\nattack item\nscreen open\nattack mob\ntick");
        assertTrue(out.contains("attack item -> field_5811\nattack mob -> field_5811\ntick 1: " + F), out);
        assertEquals(List.of(R), ticks(null, "attack mob\ntick"));
        assertEquals(List.of(F, B), ticks("{playersOnly: true}", "press W\nattack mob\ntick\nattack player\ntick"));
    }
}
