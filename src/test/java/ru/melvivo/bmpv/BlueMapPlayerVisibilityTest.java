/*
 * Runs the stub server in-process with a scripted stdin and a captured stdout, then compares the
 * exact text printed for each command. The arguments name the online players, and --no-bluemap
 * leaves no BlueMap instance. A line that starts with an online player's name runs as that player,
 * and any other line runs as the console.
 */
package ru.melvivo.bmpv;

import static org.junit.Assert.assertEquals;

import java.io.*;

import net.minecraft.server.Main;
import org.junit.Test;

public class BlueMapPlayerVisibilityTest
{
    private static String run(String commands, String... args)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(commands.getBytes()));
        System.setOut(new PrintStream(out));
        // Main reads lines until stdin is exhausted, so it returns after the last scripted
        // command.
        Main.main(args);
        System.setOut(stdout);
        return out.toString();
    }

    @Test
    public void playerHidesAndShowsSelf()
    {
        assertEquals("Alex is now hidden on the map\nAlex is hidden on the map\n"
                + "Alex is now visible on the map\nAlex is visible on the map\n",
            run("Alex bmpv hide\nAlex bmpv get\nAlex bmpv show\nAlex bmpv get\n", "Alex"));
    }

    @Test
    public void consoleHidesAndShowsAll()
    {
        assertEquals("Alex is now hidden on the map\nSteve is now hidden on the map\nSteve is hidden on the map\n"
                + "Alex is now visible on the map\nSteve is now visible on the map\nSteve is visible on the map\n",
            run("bmpv hide @a\nbmpv get Steve\nbmpv show @a\nbmpv get Steve\n", "Alex", "Steve"));
    }

    @Test
    public void playerIsRefusedOtherForms()
    {
        // Steve's lines run at level 0, and each form that names a target is expected to fail as
        // an unknown command.
        assertEquals("Unknown or incomplete command\n".repeat(3),
            run("Steve bmpv get Alex\nSteve bmpv show Alex\nSteve bmpv hide Alex\n", "Alex", "Steve"));
    }

    @Test
    public void failsWithoutBlueMap()
    {
        assertEquals("BlueMap is not loaded\n".repeat(3),
            run("Alex bmpv hide\nbmpv get Alex\nbmpv show @a\n", "Alex", "--no-bluemap"));
    }
}
