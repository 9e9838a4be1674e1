// Stand-in for the game's class of this name: an item's settings and the calls the game makes on it.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Holds an item's name, tab, stack and damage limits and harvest levels behind chained setters,
 * with default hooks the game calls while the item is used.
 */
public class Item extends IForgeRegistryEntry.Impl<Item> {
    private String unlocalizedName;
    private CreativeTabs tab;
    private int maxStackSize = 64;
    private int maxDamage;
    private final Map<String, Integer> harvestLevels = new HashMap<>();

    public Item setUnlocalizedName(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String getUnlocalizedName() {
        return "item." + unlocalizedName;
    }

    public Item setCreativeTab(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs getCreativeTab() {
        return tab;
    }

    public Item setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getItemStackLimit() {
        return maxStackSize;
    }

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    /** Repairs are not modelled. */
    public Item setNoRepair() {
        return this;
    }

    public void setHarvestLevel(String toolClass, int level) {
        harvestLevels.put(toolClass, level);
    }

    /** -1 when the item is no tool of that class. */
    public int getHarvestLevel(String toolClass) {
        return harvestLevels.getOrDefault(toolClass, -1);
    }

    public boolean canHarvestBlock(IBlockState state) {
        return false;
    }

    public ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.getHeldItem(hand));
    }

    public void onUsingTick(ItemStack stack, EntityLivingBase user, int count) {
    }

    public void onPlayerStoppedUsing(ItemStack stack, World world, EntityLivingBase user, int timeLeft) {
    }

    public EnumAction getItemUseAction(ItemStack stack) {
        return EnumAction.NONE;
    }

    public int getMaxItemUseDuration(ItemStack stack) {
        return 0;
    }

    public void addInformation(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }
}
