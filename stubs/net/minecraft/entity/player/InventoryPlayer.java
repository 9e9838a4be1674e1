// Stand-in for the game's class of this name: 36 main slots, then 4 armour slots, then the off hand.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    static final int OFF_HAND_SLOT = 40;

    private final List<ItemStack> slots = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
    private final List<ItemStack> mainInventory = slots.subList(0, 36);
    public final List<ItemStack> armorInventory = slots.subList(36, 40);
    /** The main slot in the main hand. */
    public int currentItem;

    public int getSizeInventory() {
        return slots.size();
    }

    public ItemStack getStackInSlot(int index) {
        return slots.get(index);
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        slots.set(index, stack);
    }

    /** Puts the stack in the first empty main slot; false when there is none. */
    public boolean addItemStackToInventory(ItemStack stack) {
        // The game first merges into matching stacks; this stub never does.
        int free = mainInventory.indexOf(ItemStack.EMPTY);
        if (free < 0) return false;
        mainInventory.set(free, stack);
        return true;
    }
}
