// Stand-in for the other mod's compressor recipe list: keeps each recipe's output and inputs as given.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class CompressorRecipes {
    private static final List<Recipe> RECIPES = new ArrayList<>();

    public static class Recipe {
        public final ItemStack output;
        public final Object[] inputs;

        Recipe(ItemStack output, Object[] inputs) {
            this.output = output;
            this.inputs = inputs;
        }
    }

    public static void addShapelessRecipe(ItemStack output, Object... inputs) {
        RECIPES.add(new Recipe(output, inputs));
    }

    public static List<Recipe> getRecipeList() {
        return RECIPES;
    }
}
