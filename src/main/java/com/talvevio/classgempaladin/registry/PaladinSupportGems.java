/*
 * Registers three tiers of support gem items. Each is a GemItem built from Item.Properties, two
 * StatModifier entries, GemType.SUPPORT, its GemTier and the shared string "paladin_support".
 * Entries are suppliers on SUPPORT_GEMS, so the items exist only after register hooks that
 * register to a mod event bus and item registration runs. PaladinCreativeTab reads all three, and
 * uses the tier 1 entry to build its ItemStack. The six modifier UUIDs share the prefix
 * d1f1e1a1-b1c1-41d1-91a1, and the final group marks the tier: 01/02, 11/12, 21/22.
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
 * Registry for Paladin Support Gems - Utility gems that increase max health and movement speed
 */
public class PaladinSupportGems {
    /**
     * Writes into the item registry under namespace classgempaladin, shared with the dps and tank
     * registers, so entry names must not repeat across those classes. The f_22276_ ADDITION amount
     * grows 2.0, 4.0, 6.0 by tier. The f_22279_ MULTIPLY_TOTAL amount grows 0.05, 0.1, 0.15,
     * scaling that attribute's final value by 1.05 to 1.15; for example, 0.1 becomes 0.105 at tier
     * 1 and 0.115 at tier 3. Rarity runs UNCOMMON, RARE, EPIC, and the m_41503_ value runs 4480,
     * 5120, 5760, the same as the other gem classes.
     */
    public static final DeferredRegister<Item> SUPPORT_GEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "classgempaladin");

    // Support Gem Tier 1 - Uses d1f1e1a1-b1c1-41d1-91a1 UUID range
    public static final RegistryObject<Item> PALADIN_SUPPORT_GEM_TIER1 = SUPPORT_GEMS.register("paladin_support_gem_tier1",
            () -> new GemItem(
                    new Item.Properties().m_41487_(1).m_41503_(4480).m_41497_(Rarity.UNCOMMON),
                    List.of(
                            new StatModifier(Attributes.f_22276_,
                                    new AttributeModifier(
                                            UUID.fromString("d1f1e1a1-b1c1-41d1-91a1-000000000001"),
                                            "support_health_t1",
                                            2.0,
                                            AttributeModifier.Operation.ADDITION)),
                            new StatModifier(Attributes.f_22279_,
                                    new AttributeModifier(
                                            UUID.fromString("d1f1e1a1-b1c1-41d1-91a1-000000000002"),
                                            "support_speed_t1",
                                            0.05,
                                            AttributeModifier.Operation.MULTIPLY_TOTAL))
                    ),
                    GemItem.GemType.SUPPORT,
                    GemItem.GemTier.TIER1,
                    "paladin_support"
            ));

    // Support Gem Tier 2
    public static final RegistryObject<Item> PALADIN_SUPPORT_GEM_TIER2 = SUPPORT_GEMS.register("paladin_support_gem_tier2",
            () -> new GemItem(
                    new Item.Properties().m_41487_(1).m_41503_(5120).m_41497_(Rarity.RARE),
                    List.of(
                            new StatModifier(Attributes.f_22276_,
                                    new AttributeModifier(
                                            UUID.fromString("d1f1e1a1-b1c1-41d1-91a1-000000000011"),
                                            "support_health_t2",
                                            4.0,
                                            AttributeModifier.Operation.ADDITION)),
                            new StatModifier(Attributes.f_22279_,
                                    new AttributeModifier(
                                            UUID.fromString("d1f1e1a1-b1c1-41d1-91a1-000000000012"),
                                            "support_speed_t2",
                                            0.1,
                                            AttributeModifier.Operation.MULTIPLY_TOTAL))
                    ),
                    GemItem.GemType.SUPPORT,
                    GemItem.GemTier.TIER2,
                    "paladin_support"
            ));

    // Support Gem Tier 3
    public static final RegistryObject<Item> PALADIN_SUPPORT_GEM_TIER3 = SUPPORT_GEMS.register("paladin_support_gem_tier3",
            () -> new GemItem(
                    new Item.Properties().m_41487_(1).m_41503_(5760).m_41497_(Rarity.EPIC),
                    List.of(
                            new StatModifier(Attributes.f_22276_,
                                    new AttributeModifier(
                                            UUID.fromString("d1f1e1a1-b1c1-41d1-91a1-000000000021"),
                                            "support_health_t3",
                                            6.0,
                                            AttributeModifier.Operation.ADDITION)),
                            new StatModifier(Attributes.f_22279_,
                                    new AttributeModifier(
                                            UUID.fromString("d1f1e1a1-b1c1-41d1-91a1-000000000022"),
                                            "support_speed_t3",
                                            0.15,
                                            AttributeModifier.Operation.MULTIPLY_TOTAL))
                    ),
                    GemItem.GemType.SUPPORT,
                    GemItem.GemTier.TIER3,
                    "paladin_support"
            ));

    /**
     * The tank gems also put ADDITION modifiers on f_22276_, but under a different UUID prefix. If
     * a tier 1 support gem and a tier 1 tank gem are applied together, that attribute gains 2.0 +
     * 4.0 = 6.0 rather than the two modifiers colliding. Call this once with the mod event bus,
     * before registry events fire, or none of these gems is registered.
     */
    public static void register(IEventBus eventBus) {
        SUPPORT_GEMS.register(eventBus);
    }
}
