// Stand-in for the loader's class of this name: the registered entries of one type, in order.
package net.minecraftforge.registries;

import java.util.ArrayList;

public class ForgeRegistry<V> extends ArrayList<V> {
    /**
     * Null or unnamed entries are kept here; Forge throws for both.
     */
    public void register(V value) {
        add(value);
    }
}
