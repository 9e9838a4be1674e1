/*
 * Holds the mod's single network channel and registers the reload message with its server-side
 * handler; ids come from an incrementing counter, so the order of registration fixes each
 * message's id.
 */
package com.example.mprebalance;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler {
    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("mprebalance");
    private static int id = 0;

    public static void init() {
        INSTANCE.registerMessage(PacketReload.Handler.class, PacketReload.class, id++, Side.SERVER);
    }
}
