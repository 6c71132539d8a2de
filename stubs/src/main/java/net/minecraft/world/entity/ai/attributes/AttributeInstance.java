// Stand-in for Minecraft's AttributeInstance: an entity's base value of an attribute and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {

    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    public void m_22118_(AttributeModifier modifier) {
        // A repeated id replaces the old modifier here; the game throws instead.
        modifiers.put(modifier.m_22209_(), modifier);
    }

    public boolean hasModifier(UUID id) {
        return modifiers.containsKey(id);
    }

    /** Base plus additions, times one plus the base multipliers, times each total multiplier. */
    public double m_22135_() {
        double base = attribute.getDefaultValue();
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == AttributeModifier.Operation.ADDITION) base += modifier.getAmount();
        }
        double value = base;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * modifier.getAmount();
        }
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1 + modifier.getAmount();
        }
        // The value is unclamped here; the game clamps it to the attribute's range.
        return value;
    }
}
