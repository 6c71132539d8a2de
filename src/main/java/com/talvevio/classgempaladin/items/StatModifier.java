/*
 * Pairs an attribute with the modifier a gem applies to it while worn.
 */
package com.talvevio.classgempaladin.items;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record StatModifier(
        Attribute attribute,
        AttributeModifier modifier
) {}
