// Stand-in for Brigadier's SimpleCommandExceptionType.
package com.mojang.brigadier.exceptions;

/**
 * Takes any object as its message, where Brigadier's takes a Message.
 */
public record SimpleCommandExceptionType(Object message)
{
    public CommandSyntaxException create()
    {
        return new CommandSyntaxException(message.toString());
    }
}
