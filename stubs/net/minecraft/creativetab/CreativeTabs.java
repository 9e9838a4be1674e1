// Stand-in for the game's class of this name: each new tab joins the array of all tabs.
package net.minecraft.creativetab;

import java.util.Arrays;

public class CreativeTabs {
    public static CreativeTabs[] CREATIVE_TAB_ARRAY = new CreativeTabs[0];
    public static final CreativeTabs MISC = new CreativeTabs("misc");

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        CREATIVE_TAB_ARRAY = Arrays.copyOf(CREATIVE_TAB_ARRAY, CREATIVE_TAB_ARRAY.length + 1);
        CREATIVE_TAB_ARRAY[CREATIVE_TAB_ARRAY.length - 1] = this;
    }

    public String getTabLabel() {
        return label;
    }
}
