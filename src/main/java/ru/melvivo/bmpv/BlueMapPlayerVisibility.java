/*
 * Adds a "bmpv" command with get, show and hide branches that read or set whether a player is
 * visible in BlueMap's web app. Each branch acts on the caller when run bare, or on players given
 * as an argument. The argument forms use Permissions.require with fallback level 2 instead of 0.
 * Every path goes into a helper that looks up the BlueMap API only when the command runs and
 * throws a translated command error if it is absent, so registration does not depend on BlueMap
 * having loaded.
 */
package ru.melvivo.bmpv;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import de.bluecolored.bluemap.api.BlueMapAPI;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class BlueMapPlayerVisibility implements ModInitializer
{
    @Override
    public void onInitialize()
    {
        // The tree is registered inside the callback, so it is added each time the registration
        // event fires rather than once during initialization.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("bmpv")

            // get

            .then(class_2170.method_9247("get")
                .requires(Permissions.require("bmpv.get.self", 0))
                .executes(context ->
                {
                    class_2168 cs = context.getSource();
                    class_3222 spe = cs.method_9207();

                    getPlayer(cs, spe);
                    // Returning 1 reports one success; this line is reached only when getPlayer
                    // did not throw.
                    return 1;
                })

                .then(class_2170.method_9244("player", class_2186.method_9305())
                    .requires(Permissions.require("bmpv.get.other", 2))
                    .executes(context ->
                    {
                        class_2168 cs = context.getSource();
                        // The get argument resolves a single player, while show and hide take a
                        // multi-player argument.
                        class_3222 spe = class_2186.method_9315(context, "player");

                        getPlayer(cs, spe);
                        return 1;
                    })))

            // show

            .then(class_2170.method_9247("show")
                .requires(Permissions.require("bmpv.show.self", 0))
                .executes(context ->
                {
                    class_2168 cs = context.getSource();
                    class_3222 spe = cs.method_9207();

                    showPlayer(cs, spe);
                    return 1;
                })

                .then(class_2170.method_9244("players", class_2186.method_9308())
                    .requires(Permissions.require("bmpv.show.other", 2))
                    .executes(context ->
                    {
                        class_2168 cs = context.getSource();

                        // Players are handled in order; if the API is missing, the first call
                        // throws, the rest are skipped and 1 is not returned.
                        for (class_3222 spe : class_2186.method_9312(context, "players"))
                        {
                            showPlayer(cs, spe);
                        }
                        return 1;
                    })))

            // hide

            .then(class_2170.method_9247("hide")
                .requires(Permissions.require("bmpv.hide.self", 0))
                .executes(context ->
                {
                    class_2168 cs = context.getSource();
                    class_3222 spe = cs.method_9207();

                    hidePlayer(cs, spe);
                    return 1;
                })

                .then(class_2170.method_9244("players", class_2186.method_9308())
                    .requires(Permissions.require("bmpv.hide.other", 2))
                    .executes(context ->
                    {
                        class_2168 cs = context.getSource();

                        // Same loop as show: a throw on the first player stops the whole batch.
                        for (class_3222 spe : class_2186.method_9312(context, "players"))
                        {
                            hidePlayer(cs, spe);
                        }
                        return 1;
                    })))));
    }

    /**
     * Only reads the stored visibility and picks one of two translation keys from it; the reply
     * text is built inside a supplier passed to method_9226.
     */
    private void getPlayer(class_2168 cs, class_3222 spe) throws CommandSyntaxException
    {
        // An empty optional here means BlueMap's API is not available, and the command fails with
        // the failed_to_get_api message instead of replying.
        if (BlueMapAPI.getInstance().isPresent())
        {
            BlueMapAPI bluemap = BlueMapAPI.getInstance().get();

            if (bluemap.getWebApp().getPlayerVisibility(spe.method_5667()))
            {
                cs.method_9226(
                        () -> class_2561.method_43469("commands.bmpv.visible", spe.method_5476()),
                        false);
            } else
            {
                cs.method_9226(
                        () -> class_2561.method_43469("commands.bmpv.invisible", spe.method_5476()),
                        false);
            }
        } else throw new SimpleCommandExceptionType(class_2561.method_43471("commands.bmpv.failed_to_get_api")).create();
    }

    private void showPlayer(class_2168 cs, class_3222 spe) throws CommandSyntaxException
    {
        if (BlueMapAPI.getInstance().isPresent())
        {
            BlueMapAPI bluemap = BlueMapAPI.getInstance().get();

            // Visibility is written without reading it first, so running show on an already
            // visible player still succeeds and repeats the message.
            bluemap.getWebApp().setPlayerVisibility(spe.method_5667(), true);

            // Show and hide pass true as the second argument to method_9226, where getPlayer
            // passes false.
            cs.method_9226(
                    () -> class_2561.method_43469("commands.bmpv.now_visible", spe.method_5476()),
                    true);
        } else throw new SimpleCommandExceptionType(class_2561.method_43471("commands.bmpv.failed_to_get_api")).create();
    }

    private void hidePlayer(class_2168 cs, class_3222 spe) throws CommandSyntaxException
    {
        if (BlueMapAPI.getInstance().isPresent())
        {
            BlueMapAPI bluemap = BlueMapAPI.getInstance().get();

            // Mirrors showPlayer with false and the now_invisible key; the same missing-API error
            // applies.
            bluemap.getWebApp().setPlayerVisibility(spe.method_5667(), false);

            cs.method_9226(
                    () -> class_2561.method_43469("commands.bmpv.now_invisible", spe.method_5476()),
                    true);
        } else throw new SimpleCommandExceptionType(class_2561.method_43471("commands.bmpv.failed_to_get_api")).create();
    }
}
