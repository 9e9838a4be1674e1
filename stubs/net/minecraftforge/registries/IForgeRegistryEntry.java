// Stand-in for the loader's interface of this name: a registry entry's name, under the loading mod's id.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
    ResourceLocation getRegistryName();

    class Impl<V> implements IForgeRegistryEntry<V> {
        private ResourceLocation registryName;

        /** A name without a domain takes the id of the mod being loaded. */
        @SuppressWarnings("unchecked")
        public V setRegistryName(String name) {
            // A second name overwrites the first here; Forge throws instead.
            registryName = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(Loader.activeModId, name);
            return (V) this;
        }

        @Override
        public ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
