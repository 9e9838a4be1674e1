// Stand-in for the game's class of this name: an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private final ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.stack = stack;
    }

    /** Picking up is not modelled. */
    public void setNoPickupDelay() {
    }

    public ItemStack getItem() {
        return stack;
    }
}
