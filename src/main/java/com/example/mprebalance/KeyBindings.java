/*
 * Creates the client reload key binding, with R as its default, and registers it; RELOAD stays
 * null until register runs, which KeyInputHandler checks.
 */
package com.example.mprebalance;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.input.Keyboard;

public class KeyBindings {

    public static KeyBinding RELOAD;

    public static void register() {
        RELOAD = new KeyBinding("key.mprebalance.reload", Keyboard.KEY_R, "key.categories.mprebalance");
        ClientRegistry.registerKeyBinding(RELOAD);
    }
}
