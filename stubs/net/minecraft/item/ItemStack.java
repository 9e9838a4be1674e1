// Stand-in for the game's class of this name: an item with its damage and tag; EMPTY holds no item.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private int itemDamage;
    private NBTTagCompound tagCompound;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    /**
     * Null for EMPTY here, where the game gives air.
     */
    public Item getItem() {
        return item;
    }

    public int getItemDamage() {
        return itemDamage;
    }

    public void setItemDamage(int itemDamage) {
        this.itemDamage = itemDamage;
    }

    public boolean hasTagCompound() {
        return tagCompound != null;
    }

    public NBTTagCompound getTagCompound() {
        return tagCompound;
    }

    public void setTagCompound(NBTTagCompound tagCompound) {
        this.tagCompound = tagCompound;
    }
}
