// Stand-in for the permissions API, with no permissions provider installed.
package me.lucko.fabric.api.permissions.v0;

import java.util.function.Predicate;

import net.minecraft.class_2168;

public class Permissions
{
    public static Predicate<class_2168> require(String permission, int defaultRequiredLevel)
    {
        return source -> source.method_9259(defaultRequiredLevel);
    }
}
