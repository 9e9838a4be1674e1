// Stand-in for the game's class of this name: potions registered by name.
package net.minecraft.potion;

import java.util.HashMap;

import net.minecraft.util.ResourceLocation;

public class Potion {
    public static final Registry REGISTRY = new Registry();

    /** Creates a potion and registers it under the given name. */
    public static Potion register(String name) {
        Potion potion = new Potion();
        REGISTRY.put(new ResourceLocation(name), potion);
        return potion;
    }

    public static class Registry extends HashMap<ResourceLocation, Potion> {
        /** Null when nothing is registered under the name. */
        public Potion getObject(ResourceLocation name) {
            return get(name);
        }
    }
}
