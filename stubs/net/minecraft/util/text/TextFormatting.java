// Stand-in for the game's enum of this name: the colours the mod uses, each a section sign and its code.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'),
    YELLOW('e'), RESET('r');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
