// Stand-in for the loader's class of this name: keeps a recipe's output and its pattern and ingredients as given.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    private final ItemStack output;
    private final Object[] recipe;

    public ShapedOreRecipe(ResourceLocation group, ItemStack output, Object... recipe) {
        // Unlike Forge, the pattern is not checked here.
        this.output = output;
        this.recipe = recipe;
    }

    @Override
    public ItemStack getRecipeOutput() {
        return output;
    }

    public Object[] getRecipe() {
        return recipe;
    }
}
