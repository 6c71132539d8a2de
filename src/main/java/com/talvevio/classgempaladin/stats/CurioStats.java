/*
 * Bundles a curio's status effects with attribute modifiers described as text, and resolves each
 * description into a registry attribute paired with a game modifier once, in the constructor. The
 * getters return the effects, the raw descriptions and the resolved pairs. The two lists passed in
 * are kept as given. The resolved list is not rebuilt if a wrapper's fields change later.
 */
package com.talvevio.classgempaladin.stats;

import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class CurioStats {
    private List<MobEffectInstance> effects;
    private List<AttributeModifierWrapper> attributeWrappers;
    private List<CurioAttributeModifier> attributes;

    /**
     * Shared instance with no effects and no modifiers; streaming the empty wrapper list gives an
     * empty resolved list.
     */
    public static final CurioStats EMPTY = new CurioStats(Collections.emptyList(), Collections.emptyList());

    public CurioStats(List<MobEffectInstance> effects, List<AttributeModifierWrapper> wrappers) {
        this.effects = effects;
        this.attributeWrappers = wrappers;
        this.attributes = wrappers.stream()
                .map(w -> {
                    try {
                        return w.toEntry();
                    } catch (Exception exception) {
                        // A failing description, such as an unknown attribute id or a null
                        // operation, becomes null here and the filter drops it, so the resolved
                        // list can be shorter than the wrapper list.
                        return null;
                    }
                })
                .filter(mod -> mod != null)
                .toList();
    }

    public List<MobEffectInstance> getEffects() {
        return effects;
    }

    public List<CurioAttributeModifier> getAttributeModifiers() {
        return attributes;
    }

    public List<AttributeModifierWrapper> getAttributeWrappers() {
        return attributeWrappers;
    }

    public record CurioAttributeModifier(Attribute attribute, AttributeModifier modifier) {}

    public static class AttributeModifierWrapper {
        public String attribute;
        public String operation;
        public double value;

        public CurioAttributeModifier toEntry() {
            Attribute attr = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(attribute));
            // An id with no namespace resolves under "minecraft", following ResourceLocation
            // rules.
            if (attr == null) throw new IllegalArgumentException("Atributo desconocido: " + attribute);

            AttributeModifier.Operation operation;

            // Matching is exact and case-sensitive, and a null operation makes the switch throw
            // NullPointerException.
            switch (this.operation) {
                case "add" -> operation = AttributeModifier.Operation.ADDITION;
                case "multiply_base" -> operation = AttributeModifier.Operation.MULTIPLY_BASE;
                case "multiply_total" -> operation = AttributeModifier.Operation.MULTIPLY_TOTAL;
                // Any other text, e.g. "MULTIPLY_BASE" or "sum", falls back to addition instead of
                // failing.
                default -> operation = AttributeModifier.Operation.ADDITION;
            }

            // Every resolved modifier carries this same name.
            AttributeModifier modifier = new AttributeModifier(
                    "classgem_modifier", value, operation
            );

            return new CurioAttributeModifier(attr, modifier);
        }
    }
}
