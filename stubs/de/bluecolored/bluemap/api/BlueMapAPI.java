// Stand-in for BlueMap's API, which is also its own web app here.
package de.bluecolored.bluemap.api;

import java.util.*;

public class BlueMapAPI
{
    public static BlueMapAPI instance;
    private final Set<UUID> hidden = new HashSet<>();

    public static Optional<BlueMapAPI> getInstance()
    {
        return Optional.ofNullable(instance);
    }

    /**
     * Returns this same object, where BlueMap's web app is a separate object.
     */
    public BlueMapAPI getWebApp()
    {
        return this;
    }

    public boolean getPlayerVisibility(UUID player)
    {
        return !hidden.contains(player);
    }

    public void setPlayerVisibility(UUID player, boolean visible)
    {
        if (visible) hidden.remove(player);
        else hidden.add(player);
    }
}
