// Stand-in for the loader's class of this name: the key bindings that mods added to the controls.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding binding) {
        // Not added to the game's control settings here, unlike Forge.
        KEY_BINDINGS.add(binding);
    }
}
