// Stand-in for the game's interface of this name, as a class: one entity's attribute and its modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IAttributeInstance {
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public IAttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    /** As in the game, a modifier whose id is already applied is refused. */
    public void applyModifier(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.getID())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.getID(), modifier);
    }

    public void removeModifier(UUID id) {
        modifiers.remove(id);
    }

    /**
     * Unlike the game, the result is not clamped to the attribute's range.
     */
    public double getAttributeValue() {
        double added = baseValue;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == 0) added += modifier.getAmount();
        }
        double value = added;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == 1) value += added * modifier.getAmount();
        }
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == 2) value *= 1.0D + modifier.getAmount();
        }
        return value;
    }
}
