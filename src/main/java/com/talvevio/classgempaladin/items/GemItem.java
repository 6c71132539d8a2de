/*
 * Defines the Paladin gem item worn as a Curios curio: each instance holds a fixed list of
 * attribute modifiers, a gem type, a tier and a passive id. Curios calls getAttributeModifiers for
 * the stats the gem applies while worn. The tooltip method turns type, tier and passive id into
 * translation keys and reads the cooldown from the matching passive class. The getters expose the
 * same fields to other code, such as the unequip handler that scans the modifier list.
 */
package com.talvevio.classgempaladin.items;

import com.talvevio.classgempaladin.passive.PaladinPassiveDPS;
import com.talvevio.classgempaladin.passive.PaladinPassiveSupport;
import com.talvevio.classgempaladin.passive.PaladinPassiveTank;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class GemItem extends Item implements ICurioItem {

    /**
     * Stored and returned exactly as passed in, without a copy, so callers of getModifiers share
     * the constructor's list.
     */
    private final List<StatModifier> modifiers;
    private final GemType type;
    private final GemTier tier;
    /**
     * Used twice: as the prefix of the passive description key and as the switch selector for
     * cooldowns, where only paladin_dps, paladin_tank and paladin_support are recognised.
     */
    private final String passiveId;

    public enum GemType {
        DPS,
        TANK,
        SUPPORT
    }

    /**
     * The ordinal, 0 to 2, is the index handed to each passive's getCooldownTicksForTier, so
     * reordering these constants changes which cooldown a gem shows.
     */
    public enum GemTier {
        TIER1,
        TIER2,
        TIER3
    }

    public GemItem(Properties properties,
                   List<StatModifier> modifiers,
                   GemType type,
                   GemTier tier,
                   String passiveId) {
        super(properties);
        this.modifiers = modifiers;
        this.type = type;
        this.tier = tier;
        this.passiveId = passiveId;
    }

    /* =========================
       Curios
       ========================= */

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(
            SlotContext slotContext, UUID uuid, ItemStack stack
    ) {
        // A new map is built on each call; slotContext, uuid and stack are not read, so every slot
        // gets the same modifier objects.
        Multimap<Attribute, AttributeModifier> map = HashMultimap.create();

        for (StatModifier mod : modifiers) {
            map.put(mod.attribute(), mod.modifier());
        }

        return map;
    }

    /* =========================
       Tooltips
       ========================= */

    @Override
    public void m_7373_(
            ItemStack stack,
            @Nullable Level level,
            List<Component> tooltip,
            TooltipFlag flag
    ) {

        tooltip.add(
                Component.m_237115_("tooltip.classgempaladin.passive." + type.name().toLowerCase())
                        .m_130940_(ChatFormatting.GOLD)
        );

        // Example: passiveId paladin_dps with TIER2 gives paladin_dps_tier2, which the description
        // key below appends.
        String descriptionKey = passiveId + "_" + tier.name().toLowerCase();

        tooltip.add(
                Component.m_237115_("tooltip.classgempaladin.requires_shield")
                        .m_130940_(ChatFormatting.DARK_GRAY)
        );
        tooltip.add(
                Component.m_237115_("tooltip.classgempaladin.requires_weapon")
                        .m_130940_(ChatFormatting.DARK_GRAY)
        );

        tooltip.add(Component.m_237113_(""));

        // Add active ability description
        tooltip.add(
                Component.m_237113_("Active ability")
                        .m_130940_(ChatFormatting.YELLOW)
        );
        tooltip.add(
                Component.m_237115_("tooltip.classgempaladin.passive_description." + descriptionKey)
                        .m_130940_(ChatFormatting.YELLOW)
        );

        // Add cooldown information in seconds
        int cooldownTicks = switch (passiveId) {
            case "paladin_dps" -> PaladinPassiveDPS.getCooldownTicksForTier(tier.ordinal());
            case "paladin_tank" -> PaladinPassiveTank.getCooldownTicksForTier(tier.ordinal());
            case "paladin_support" -> PaladinPassiveSupport.getCooldownTicksForTier(tier.ordinal());
            // Any other passiveId falls back to 300 ticks, shown as 15 seconds.
            default -> 300;
        };
        // Integer division at 20 ticks per second truncates: 300 ticks gives 15, and 310 also
        // gives 15.
        int cooldownSeconds = cooldownTicks / 20;

        tooltip.add(
                Component.m_237110_("tooltip.classgempaladin.cooldown", cooldownSeconds)
                        .m_130940_(ChatFormatting.RED)
        );
    }

    /* =========================
       Getters
       ========================= */

    public List<StatModifier> getModifiers() { return modifiers; }
    public GemType getType() { return type; }
    public GemTier getTier() { return tier; }
    public String getPassiveId() { return passiveId; }
}
