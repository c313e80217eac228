// Stand-in for Minecraft's EntityArgumentType.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher.Context;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.List;

public class class_2186
{
    public static class_2186 method_9305()
    {
        return new class_2186();
    }

    public static class_2186 method_9308()
    {
        return new class_2186();
    }

    public static class_3222 method_9315(Context<class_2168> context, String name)
    {
        // Takes the first match, where Minecraft throws when a one-player argument matches
        // several.
        return method_9312(context, name).get(0);
    }

    public static List<class_3222> method_9312(Context<class_2168> context, String name)
    {
        String word = context.arguments().get(name);
        List<class_3222> found = context.getSource().players().stream()
            .filter(player -> word.equals("@a") || player.name().equals(word)).toList();
        if (found.isEmpty()) throw new SimpleCommandExceptionType("No player was found").create();
        return found;
    }
}
