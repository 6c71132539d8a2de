/*
 * Gives the core tooltip registry two item tags, each paired with the translation key of its
 * tooltip text. The tag ids are the same ones PaladinEquipmentValidator checks.
 */
package com.talvevio.classgempaladin.tooltip;

import com.talvevio.classgemcore.api.ClassGemTooltipRegistry;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class PaladinTooltipRegistry implements ClassGemTooltipRegistry {

    private static final TagKey<Item> VALID_MACES = ItemTags.create(
            new ResourceLocation("classgempaladin", "paladin_valid_maces")
    );

    private static final TagKey<Item> VALID_SHIELDS = ItemTags.create(
            new ResourceLocation("classgempaladin", "paladin_valid_shields")
    );

    @Override
    public Map<TagKey<Item>, String> getTooltipMappings() {
        // Map.of builds a new immutable map on each call, and it would throw
        // IllegalArgumentException if two keys were equal.
        return Map.of(
                VALID_MACES, "tooltip.classgempaladin.paladin_weapon",
                VALID_SHIELDS, "tooltip.classgempaladin.paladin_shield"
        );
    }
}
