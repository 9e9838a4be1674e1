// Stand-in for the other mod's interface of this name: an item that stores energy.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.item.ItemStack;

public interface IItemElectric {
    float getMaxElectricityStored(ItemStack stack);

    /** Returns the energy taken in. */
    float recharge(ItemStack stack, float joules, boolean doRecharge);

    /** Returns the energy given out. */
    float discharge(ItemStack stack, float joules, boolean doDischarge);

    float getElectricityStored(ItemStack stack);

    void setElectricity(ItemStack stack, float joules);

    float getTransfer(ItemStack stack);

    int getTierGC(ItemStack stack);
}
