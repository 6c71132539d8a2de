/*
 * Registers three tiers of tank gem items. Each is a GemItem built from Item.Properties, two
 * ADDITION StatModifier entries, GemType.TANK, its GemTier and the shared string "paladin_tank".
 * The entries are suppliers queued on TANK_GEMS, so nothing is constructed until register attaches
 * that register to a mod event bus and item registration runs. PaladinCreativeTab then reads all
 * three.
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
 * Unlike the dps and support gems, both modifiers here use ADDITION, so each tier adds a flat
 * amount with no multiplier. Tier 3 with both applied adds 8.0 to f_22276_ and 4.0 to f_22284_.
 */
public class PaladinTankGems {
    /**
     * Shares the item registry and the classgempaladin namespace with the dps and support
     * registers, so entry names must stay unique across all three. The f_22276_ amount steps 4.0,
     * 6.0, 8.0, two per tier. The f_22284_ amount goes 1.0, 2.0, 4.0, doubling at tier 3 instead
     * of stepping. Modifier UUIDs differ only in the last group, 01/02, 11/12 and 21/22, which
     * keeps all six distinct. Rarity and the m_41503_ value follow the same UNCOMMON, RARE, EPIC
     * and 4480, 5120, 5760 steps as the other gem classes.
     */
    public static final DeferredRegister<Item> TANK_GEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "classgempaladin");

    // TIER 1 - Uses a1a1a1a1 UUID range
    public static final RegistryObject<Item> PALADIN_TANK_GEM_TIER1 = TANK_GEMS.register("paladin_tank_gem_tier1",
            () -> new GemItem(
                    new Item.Properties().m_41487_(1).m_41503_(4480).m_41497_(Rarity.UNCOMMON),
                    List.of(
                            new StatModifier(Attributes.f_22276_,
                                    new AttributeModifier(
                                            UUID.fromString("a1a1a1a1-0000-0000-0000-000000000001"),
                                            "tank_health_t1",
                                            4.0,
                                            AttributeModifier.Operation.ADDITION)),
                            new StatModifier(Attributes.f_22284_,
                                    new AttributeModifier(
                                            UUID.fromString("a1a1a1a1-0000-0000-0000-000000000002"),
                                            "tank_armor_t1",
                                            1.0,
                                            AttributeModifier.Operation.ADDITION))
                    ),
                    GemItem.GemType.TANK,
                    GemItem.GemTier.TIER1,
                    "paladin_tank"
            ));

    // TIER 2 - Uses a1a1a1a1 UUID range
    public static final RegistryObject<Item> PALADIN_TANK_GEM_TIER2 = TANK_GEMS.register("paladin_tank_gem_tier2",
            () -> new GemItem(
                    new Item.Properties().m_41487_(1).m_41503_(5120).m_41497_(Rarity.RARE),
                    List.of(
                            new StatModifier(Attributes.f_22276_,
                                    new AttributeModifier(
                                            UUID.fromString("a1a1a1a1-0000-0000-0000-000000000011"),
                                            "tank_health_t2",
                                            6.0,
                                            AttributeModifier.Operation.ADDITION)),
                            new StatModifier(Attributes.f_22284_,
                                    new AttributeModifier(
                                            UUID.fromString("a1a1a1a1-0000-0000-0000-000000000012"),
                                            "tank_armor_t2",
                                            2.0,
                                            AttributeModifier.Operation.ADDITION))
                    ),
                    GemItem.GemType.TANK,
                    GemItem.GemTier.TIER2,
                    "paladin_tank"
            ));

    // TIER 3 - Uses a1a1a1a1 UUID range
    public static final RegistryObject<Item> PALADIN_TANK_GEM_TIER3 = TANK_GEMS.register("paladin_tank_gem_tier3",
            () -> new GemItem(
                    new Item.Properties().m_41487_(1).m_41503_(5760).m_41497_(Rarity.EPIC),
                    List.of(
                            new StatModifier(Attributes.f_22276_,
                                    new AttributeModifier(
                                            UUID.fromString("a1a1a1a1-0000-0000-0000-000000000021"),
                                            "tank_health_t3",
                                            8.0,
                                            AttributeModifier.Operation.ADDITION)),
                            new StatModifier(Attributes.f_22284_,
                                    new AttributeModifier(
                                            UUID.fromString("a1a1a1a1-0000-0000-0000-000000000022"),
                                            "tank_armor_t3",
                                            4.0,
                                            AttributeModifier.Operation.ADDITION))
                    ),
                    GemItem.GemType.TANK,
                    GemItem.GemTier.TIER3,
                    "paladin_tank"
            ));

    /**
     * Call this once with the mod event bus, before registry events fire. Skipping it leaves the
     * three tank gems unregistered, and any get() on their fields then fails.
     */
    public static void register(IEventBus eventBus) {
        TANK_GEMS.register(eventBus);
    }
}
