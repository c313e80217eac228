// Stand-in for the dedicated server.
package net.minecraft.server;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;

import de.bluecolored.bluemap.api.BlueMapAPI;

import java.io.InputStreamReader;
import java.util.*;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;
import ru.melvivo.bmpv.BlueMapPlayerVisibility;

public class Main
{
    public static void main(String[] args)
    {
        class_2561.LANGUAGE.putAll(new Gson().fromJson(
            new InputStreamReader(Main.class.getResourceAsStream("/assets/bmpv/lang/en_us.json")), Map.class));
        new BlueMapPlayerVisibility().onInitialize();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));

        List<class_3222> players = new ArrayList<>();
        BlueMapAPI.instance = new BlueMapAPI();
        for (String arg : args)
        {
            if (arg.equals("--no-bluemap")) BlueMapAPI.instance = null;
            else players.add(new class_3222(arg));
        }

        Scanner input = new Scanner(System.in);
        while (input.hasNextLine())
        {
            String line = input.nextLine();
            String[] words = (line + " ").split(" ", 2);
            class_3222 player = new class_3222(words[0]);
            try
            {
                // Unlike the real server, a line that starts with a listed player's name runs the
                // rest as that player at level 0, and other lines run whole at level 4.
                if (!players.contains(player)) dispatcher.execute(line, new class_2168(null, 4, players));
                else dispatcher.execute(words[1], new class_2168(player, 0, players));
            } catch (RuntimeException e)
            {
                System.out.println(e.getMessage());
            }
        }
    }
}
