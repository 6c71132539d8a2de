/*
 * Decides whether a player holds both a paladin shield and a paladin mace. It tests the stacks
 * from m_21205_ and m_21206_ with m_204117_ against two item tags, unless a common config option
 * turns the check off.
 */
package com.talvevio.classgempaladin.util;

import com.talvevio.classgempaladin.config.ModConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PaladinEquipmentValidator {

    public static final TagKey<Item> VALID_SHIELDS = ItemTags.create(
            new ResourceLocation("classgempaladin", "paladin_valid_shields")
    );

    public static final TagKey<Item> VALID_MACES = ItemTags.create(
            new ResourceLocation("classgempaladin", "paladin_valid_maces")
    );

    public static boolean hasShieldAndMace(Player player) {
        ItemStack main = player.m_21205_();
        ItemStack off = player.m_21206_();

        // When the option is false, any player passes, including one holding nothing.
        if (!ModConfig.COMMON.ENABLE_EQUIPMENT_TAG_CHECK.get()) {
            return true;
        }

        // Either stack can satisfy either tag, so the two items may be held either way round, and
        // a single stack matching both tags sets both flags.
        boolean hasShield = main.m_204117_(VALID_SHIELDS) || off.m_204117_(VALID_SHIELDS);
        boolean hasMace = main.m_204117_(VALID_MACES) || off.m_204117_(VALID_MACES);

        // Both flags must hold; e.g. a matching shield beside a non-matching stack gives false.
        return hasShield && hasMace;
    }
}
