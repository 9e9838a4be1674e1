// Stand-in for the game's class of this name: the two vanilla potions the mod gives.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion REGENERATION = Potion.register("minecraft:regeneration");
    public static final Potion FIRE_RESISTANCE = Potion.register("minecraft:fire_resistance");
}
