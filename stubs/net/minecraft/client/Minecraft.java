// Stand-in for the game's client: its own player and the world it is in.
package net.minecraft.client;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayer player;
    public World world;

    public static Minecraft getMinecraft() {
        return INSTANCE;
    }
}
