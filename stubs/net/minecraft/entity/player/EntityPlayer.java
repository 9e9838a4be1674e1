// Stand-in for the game's class of this name: a player with an inventory, holding its selected slot.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer inventory = new InventoryPlayer();
    public final PlayerCapabilities capabilities = new PlayerCapabilities();

    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    public ItemStack getHeldItem(EnumHand hand) {
        return inventory.getStackInSlot(hand == EnumHand.MAIN_HAND ? inventory.currentItem : InventoryPlayer.OFF_HAND_SLOT);
    }
}
