// Stand-in for the game's class of this name: enchantments are not modelled, so no bonus.
package net.minecraft.enchantment;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static float getModifierForCreature(ItemStack stack, EnumCreatureAttribute creatureAttribute) {
        // Always 0, where the game adds the stack's enchantment bonus.
        return 0.0F;
    }
}
