// Stand-in for the game's class of this name: the server's end of one player's connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayer;

public class NetHandlerPlayServer {
    public final EntityPlayer player;

    public NetHandlerPlayServer(EntityPlayer player) {
        this.player = player;
    }
}
