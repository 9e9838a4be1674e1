// Stand-in for the game's interface of this name, as a class: an attribute's name and default value.
package net.minecraft.entity.ai.attributes;

public class IAttribute {
    private final String name;
    private final double defaultValue;

    public IAttribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }
}
