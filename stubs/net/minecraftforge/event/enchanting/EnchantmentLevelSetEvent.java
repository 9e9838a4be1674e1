// Stand-in for the loader's event of this name: the level offered for an item on the enchanting table.
package net.minecraftforge.event.enchanting;

import net.minecraft.item.ItemStack;

public class EnchantmentLevelSetEvent {
    private final ItemStack item;
    private int level;

    public EnchantmentLevelSetEvent(ItemStack item, int level) {
        this.item = item;
        this.level = level;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
