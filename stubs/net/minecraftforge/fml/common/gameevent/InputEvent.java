// Stand-in for the loader's events of this name.
package net.minecraftforge.fml.common.gameevent;

public class InputEvent {
    /** Posted on the client after a key goes down. */
    public static class KeyInputEvent extends InputEvent {
    }
}
