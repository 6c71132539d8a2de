/*
 * Heals the player and nearby allies on melee hits, but only during a short timed window opened by
 * activation. Activation runs only on the server and needs the gem equipped, a shield and mace,
 * and no running cooldown. It stores the window's end tick and the heal amount per player UUID,
 * and starts the cooldown at the same moment. onAttack reads both maps to decide whether and how
 * much to heal, and onTimerTick removes expired entries. Activation must come first, since
 * onAttack does nothing for a player with no stored end tick.
 */
package com.talvevio.classgempaladin.passive;

import com.talvevio.classgemcore.passive.GemPassive;
import com.talvevio.classgemcore.passive.GemPassiveHandler;
import com.talvevio.classgemcore.passive.PassiveInterfaces;
import com.talvevio.classgemcore.util.BuffTargetHelper;
import com.talvevio.classgemcore.util.CooldownTracker;
import com.talvevio.classgempaladin.system.PaladinGemStatApplier;
import com.talvevio.classgempaladin.util.PaladinEquipmentValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Paladin Support passive.
 *
 * Activation opens a timed window during which every melee hit restores a fixed amount of HP to the
 * player and every eligible player (and the player's tamed/mounted animals) within 5 blocks.
 * Tier 1: 4s duration, 2.0 HP (1 heart), 20s cooldown.
 * Tier 2: 6s duration, 2.0 HP (1 heart), 15s cooldown.
 * Tier 3: 8s duration, 4.0 HP (2 hearts), 10s cooldown.
 */
public class PaladinPassiveSupport implements GemPassive,
        PassiveInterfaces.ActivatableGemPassive,
        PassiveInterfaces.CooldownAwareGemPassive,
        PassiveInterfaces.AttackAwareGemPassive,
        PassiveInterfaces.TimerAwareGemPassive {

    public static final PaladinPassiveSupport INSTANCE = new PaladinPassiveSupport();
    private static final ResourceLocation ID = new ResourceLocation("classgempaladin", "paladin_support");
    private static final int HEAL_RADIUS = 5;

    /**
     * Cooldown in ticks by tier index: 0=400, 1=300, 2=200
     */
    public static int getCooldownTicksForTier(int tier) {
        return switch (tier) {
            case 0 -> 400;
            case 1 -> 300;
            case 2 -> 200;
            default -> 300;
        };
    }

    /**
     * The two maps are written together and cleared together. The end tick is inclusive:
     * activating at tick 1000 on tier index 2 stores 1160, and a hit at tick 1160 still heals.
     */
    private final Map<UUID, Integer> activeUntilTick = new HashMap<>();
    private final Map<UUID, Integer> healAmountByPlayer = new HashMap<>();

    @Override
    public String getGemId() {
        return ID.toString();
    }

    @Override
    public boolean appliesTo(String itemId) {
        // This is a prefix match, so any item ID that starts with the tier prefix qualifies,
        // whatever suffix follows it.
        return itemId.startsWith("classgempaladin:paladin_support_gem_tier");
    }

    @Override
    public void onPassiveActivated(Player player) {
        if (!(player.m_9236_() instanceof ServerLevel)) return;
        if (!GemPassiveHandler.hasGemEquipped(player, this)) return;
        if (!hasValidPaladinSetup(player)) return;

        UUID id = player.m_20148_();
        int tier = PaladinGemStatApplier.getEquippedGemTier(player).ordinal();

        // Tier is the enum ordinal, so index 0 is tier 1. Ordinals outside 0–2 fall back to the
        // tier-2 values.
        int durationTicks = switch (tier) {
            case 0 -> 80;  // 4s
            case 1 -> 120; // 6s
            case 2 -> 160; // 8s
            default -> 120;
        };
        int cooldownTicks = getCooldownTicksForTier(tier);
        int healAmount = switch (tier) {
            case 0, 1 -> 2;
            case 2 -> 4;
            default -> 2;
        };

        int currentTick = player.f_19797_;
        // When the cooldown is running, nothing is stored, so a window that is still open is
        // neither extended nor changed.
        if (CooldownTracker.isOnCooldown(getGemId(), id, currentTick)) return;

        // Overwrites any earlier window for this player.
        activeUntilTick.put(id, currentTick + durationTicks);
        healAmountByPlayer.put(id, healAmount);
        // The cooldown counts from activation, not from the end of the window. On tier index 0 at
        // tick 1000, the window ends at 1080 and the cooldown ends at 1400.
        CooldownTracker.setCooldown(getGemId(), id, currentTick + cooldownTicks);
    }

    @Override
    public void onAttack(Player player, LivingEntity target, ItemStack stack) {
        if (!(player.m_9236_() instanceof ServerLevel serverLevel)) return;

        UUID id = player.m_20148_();
        int currentTick = player.f_19797_;
        Integer end = activeUntilTick.get(id);
        // Re-checks expiry here because onTimerTick may not have removed a stale entry yet.
        if (end == null || currentTick > end) return;

        // Falls back to 2 if the heal amount entry is missing.
        int healAmount = healAmountByPlayer.getOrDefault(id, 2);

        player.m_5634_(healAmount);
        // The search area is the player's bounding box grown by 5 on each side, so it is a cube,
        // not a sphere. The filter excludes the player, so the player is not healed twice.
        List<LivingEntity> allies = player.m_9236_().m_6443_(
                LivingEntity.class,
                player.m_20191_().m_82400_(HEAL_RADIUS),
                entity -> isBuffTarget(player, entity)
        );
        for (LivingEntity ally : allies) {
            ally.m_5634_(healAmount);
        }

        spawnHeartParticles(serverLevel, player);
    }

    @Override
    public void onTimerTick(Player player, int currentTick) {
        UUID id = player.m_20148_();
        Integer end = activeUntilTick.get(id);
        if (end == null) return;
        // Entries are removed only once the tick is strictly past the end tick, matching
        // onAttack's inclusive check.
        if (currentTick > end) {
            activeUntilTick.remove(id);
            healAmountByPlayer.remove(id);
        }
    }

    private void spawnHeartParticles(ServerLevel serverLevel, Player player) {
        double radius = HEAL_RADIUS;
        // Twenty steps of π/10 each make one full circle of particles at the heal radius.
        for (int i = 0; i < 20; i++) {
            double angle = (Math.PI / 10.0) * i;
            double x = player.m_20185_() + radius * Math.cos(angle);
            double z = player.m_20189_() + radius * Math.sin(angle);
            serverLevel.m_8767_(ParticleTypes.f_123750_, x, player.m_20186_() + 1.0, z, 1, 0, 0.1, 0, 0);
        }
    }

    private boolean hasValidPaladinSetup(Player player) {
        return PaladinEquipmentValidator.hasShieldAndMace(player);
    }

    /**
     * Accepts other players that pass the shared eligibility check, tamed animals owned by the
     * source, and entities whose controlling rider is the source. It rejects the source itself and
     * any target that fails the liveness check.
     */
    private boolean isBuffTarget(Player source, LivingEntity target) {
        if (target == source || !target.m_6084_()) return false;
        if (target instanceof Player other) {
            return BuffTargetHelper.isBuffEligible(source, other);
        }
        if (target instanceof TamableAnimal pet) {
            return pet.m_21830_(source);
        }
        if (target.m_6688_() == source) return true;
        return false;
    }

    @Override
    public boolean isOnCooldown(UUID playerId, int currentTick) {
        return CooldownTracker.isOnCooldown(getGemId(), playerId, currentTick);
    }

    @Override
    public long getCooldownRemaining(UUID playerId, int currentTick) {
        return CooldownTracker.getRemaining(getGemId(), playerId, currentTick);
    }

    @Override
    public Component getCooldownMessage(long secondsLeft) {
        // Returns an empty component, so no cooldown message is shown for this passive.
        return Component.m_237119_();
    }
}
