// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.function.Supplier;

public record class_2168(class_3222 player, int level, List<class_3222> players)
{
    public class_3222 method_9207()
    {
        if (player == null) throw new CommandSyntaxException("A player is required here");
        return player;
    }

    public boolean method_9259(int level)
    {
        return this.level >= level;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps)
    {
        // Prints to stdout and ignores broadcastToOps, which Minecraft uses to notify operators.
        System.out.println(feedback.get());
    }
}
