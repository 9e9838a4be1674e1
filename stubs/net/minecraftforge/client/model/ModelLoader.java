// Stand-in for the loader's class of this name: finds each item's model file and keeps the item's model.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    public static final Map<Item, ModelResourceLocation> MODELS = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        String file = "assets/" + model.getResourceDomain() + "/models/item/" + model.getResourcePath() + ".json";
        // The game does not throw here for a missing file.
        if (ModelLoader.class.getClassLoader().getResource(file) == null) {
            throw new IllegalStateException("Missing model file " + file + " for " + model);
        }
        MODELS.put(item, model);
    }
}
