// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public record class_3222(String name)
{
    public UUID method_5667()
    {
        // Derived from the name, unlike Minecraft's stored player UUID.
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public class_2561 method_5476()
    {
        return class_2561.method_43471(name);
    }
}
