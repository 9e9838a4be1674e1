/*
 * On each client key event, sends a reload request to the server if the reload key was pressed
 * while a laser rifle is in the main hand.
 */
package com.example.mprebalance;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "mprebalance")
public class KeyInputHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        if (KeyBindings.RELOAD == null) return;
        // isPressed consumes one queued press, so each key press sends at most one packet.
        if (!KeyBindings.RELOAD.isPressed()) return;

        Minecraft mc = Minecraft.getMinecraft();
        if (mc.player == null || mc.world == null) return;

        ItemStack held = mc.player.getHeldItemMainhand();
        // Only the main hand is checked, as on the server, which also reloads the main-hand rifle.
        if (held.isEmpty() || !(held.getItem() instanceof ItemLaserRifle)) return;

        PacketHandler.INSTANCE.sendToServer(new PacketReload());
    }
}
