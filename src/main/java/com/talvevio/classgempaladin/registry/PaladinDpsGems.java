/*
 * Registers three tiers of DPS gem items. Each is a GemItem built from Item.Properties, a fixed
 * list of two StatModifier entries, GemType.DPS, its GemTier and the shared string "paladin_dps".
 * Every entry is a supplier on DPS_GEMS, so no GemItem is constructed until register attaches that
 * register to a mod event bus and item registration runs. Calling get() on a PALADIN_DPS_GEM field
 * before then fails. The six modifier UUIDs are all distinct, and their last group encodes the
 * tier: 01/02 for tier 1, 11/12 for tier 2, 21/22 for tier 3.
 */
package com.talvevio.classgempaladin.registry;

import com.talvevio.classgempaladin.items.GemItem;
import com.talvevio.classgempaladin.items.StatModifier;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry for Paladin DPS Gems - Offensive gems that increase damage and attack speed
 */
public class PaladinDpsGems {
    /**
     * Holds the entries below in the item registry under namespace classgempaladin, the same
     * registry and namespace used by the support and tank registers, so entry names must stay
     * unique across all three classes. The tiers scale linearly. The f_22281_ ADDITION amount goes
     * 1.0, 2.0, 3.0. The f_22283_ MULTIPLY_TOTAL amount goes 0.05, 0.1, 0.15, which multiplies
     * that attribute's final value by 1.05, 1.10 or 1.15, so a value of 4.0 becomes 4.2 at tier 1
     * and 4.6 at tier 3. Rarity rises UNCOMMON, RARE, EPIC, and the m_41503_ value rises 4480,
     * 5120, 5760.
     */
    public static final DeferredRegister<Item> DPS_GEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "classgempaladin");

    // DPS Gem Tier 1 - Uses b1b1b1b1-0000-0000-... UUID range
    public static final RegistryObject<Item> PALADIN_DPS_GEM_TIER1 = DPS_GEMS.register("paladin_dps_gem_tier1",
            () -> new GemItem(
                    new Item.Properties().m_41487_(1).m_41503_(4480).m_41497_(Rarity.UNCOMMON),
                    List.of(
                            new StatModifier(Attributes.f_22281_,
                                    new AttributeModifier(
                                            UUID.fromString("b1b1b1b1-0000-0000-0000-000000000001"),
                                            "dps_damage_t1",
                                            1.0,
                                            AttributeModifier.Operation.ADDITION)),
                            new StatModifier(Attributes.f_22283_,
                                    new AttributeModifier(
                                            UUID.fromString("b1b1b1b1-0000-0000-0000-000000000002"),
                                            "dps_speed_t1",
                                            0.05,
                                            AttributeModifier.Operation.MULTIPLY_TOTAL))
                    ),
                    GemItem.GemType.DPS,
                    GemItem.GemTier.TIER1,
                    "paladin_dps"
            ));

    // DPS Gem Tier 2
    public static final RegistryObject<Item> PALADIN_DPS_GEM_TIER2 = DPS_GEMS.register("paladin_dps_gem_tier2",
            () -> new GemItem(
                    new Item.Properties().m_41487_(1).m_41503_(5120).m_41497_(Rarity.RARE),
                    List.of(
                            new StatModifier(Attributes.f_22281_,
                                    new AttributeModifier(
                                            UUID.fromString("b1b1b1b1-0000-0000-0000-000000000011"),
                                            "dps_damage_t2",
                                            2.0,
                                            AttributeModifier.Operation.ADDITION)),
                            new StatModifier(Attributes.f_22283_,
                                    new AttributeModifier(
                                            UUID.fromString("b1b1b1b1-0000-0000-0000-000000000012"),
                                            "dps_speed_t2",
                                            0.1,
                                            AttributeModifier.Operation.MULTIPLY_TOTAL))
                    ),
                    GemItem.GemType.DPS,
                    GemItem.GemTier.TIER2,
                    "paladin_dps"
            ));

    // DPS Gem Tier 3
    public static final RegistryObject<Item> PALADIN_DPS_GEM_TIER3 = DPS_GEMS.register("paladin_dps_gem_tier3",
            () -> new GemItem(
                    new Item.Properties().m_41487_(1).m_41503_(5760).m_41497_(Rarity.EPIC),
                    List.of(
                            new StatModifier(Attributes.f_22281_,
                                    new AttributeModifier(
                                            UUID.fromString("b1b1b1b1-0000-0000-0000-000000000021"),
                                            "dps_damage_t3",
                                            3.0,
                                            AttributeModifier.Operation.ADDITION)),
                            new StatModifier(Attributes.f_22283_,
                                    new AttributeModifier(
                                            UUID.fromString("b1b1b1b1-0000-0000-0000-000000000022"),
                                            "dps_speed_t3",
                                            0.15,
                                            AttributeModifier.Operation.MULTIPLY_TOTAL))
                    ),
                    GemItem.GemType.DPS,
                    GemItem.GemTier.TIER3,
                    "paladin_dps"
            ));

    /**
     * Call this once, before registry events fire, with the mod event bus. Without it none of the
     * three gems is registered, and the get() calls PaladinCreativeTab makes on them fail.
     */
    public static void register(IEventBus eventBus) {
        DPS_GEMS.register(eventBus);
    }
}
