// Stand-in for the loader's event of this name: asks the mods to fill one registry.
package net.minecraftforge.event;

import net.minecraftforge.registries.ForgeRegistry;

public class RegistryEvent {
    public static class Register<T> extends RegistryEvent {
        private final Class<T> type;
        private final ForgeRegistry<T> registry;

        public Register(Class<T> type, ForgeRegistry<T> registry) {
            this.type = type;
            this.registry = registry;
        }

        public Class<T> getType() {
            return type;
        }

        public ForgeRegistry<T> getRegistry() {
            return registry;
        }
    }
}
