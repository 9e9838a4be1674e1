// Stand-in for the game's class of this name: a key binding that counts the presses of its key.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();

    private final String description;
    private final int keyCode;
    private final String category;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    /** The game calls this when a key goes down. */
    public static void onTick(int keyCode) {
        for (KeyBinding binding : ALL) {
            if (binding.keyCode == keyCode) binding.pressTime++;
        }
    }

    /** True once for each press that has not been read yet. */
    public boolean isPressed() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    @Override
    public String toString() {
        return description + " (key " + keyCode + ", " + category + ")";
    }
}
