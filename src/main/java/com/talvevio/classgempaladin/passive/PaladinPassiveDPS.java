package com.talvevio.classgempaladin.passive;

import com.talvevio.classgemcore.client.overlay.GemVisualState;
import com.talvevio.classgemcore.passive.GemPassive;
import com.talvevio.classgemcore.passive.GemPassiveHandler;
import com.talvevio.classgemcore.passive.PassiveInterfaces;
import com.talvevio.classgemcore.util.BuffTargetHelper;
import com.talvevio.classgemcore.util.CooldownTracker;
import com.talvevio.classgempaladin.ClassGemPaladin;
import com.talvevio.classgempaladin.system.PaladinGemStatApplier;
import com.talvevio.classgempaladin.util.PaladinEquipmentValidator;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Paladin DPS passive.
 * Requires a shield and a mace.
 * When activated, buffs the player (and eligible targets within 5 blocks)
 * with Strength; the amplifier equals the tier index (0 for tier 1).
 *   Tier 1: 3s duration,  20s cooldown
 *   Tier 2: 4s duration,  18s cooldown
 *   Tier 3: 5s duration,  15s cooldown
 *
 * Visuals:
 *   GemVisualState.setState(gemId, ACTIVE)   — buff applied successfully
 *   GemVisualState.setState(gemId, COOLDOWN) — player on cooldown
 *   GemVisualState.setState(gemId, INACTIVE) — requirements not met (shield + mace missing)
 */
public class PaladinPassiveDPS implements GemPassive, PassiveInterfaces.ActivatableGemPassive, PassiveInterfaces.CooldownAwareGemPassive {

    public static final ResourceLocation ID = ClassGemPaladin.id("paladin_dps");
    public static final PaladinPassiveDPS INSTANCE = new PaladinPassiveDPS();

    private static final List<String> applicableGemIds = List.of(
            "classgempaladin:paladin_dps_gem_tier1",
            "classgempaladin:paladin_dps_gem_tier2",
            "classgempaladin:paladin_dps_gem_tier3"
    );

    /**
     * Cooldown in ticks by tier index: 0=400, 1=360, 2=300
     */
    public static int getCooldownTicksForTier(int tier) {
        // Tiers above index 2 fall back to the tier-3 value. At 20 ticks per second, 400/360/300
        // ticks give the 20s/18s/15s in the class comment.
        return switch (tier) {
            case 0 -> 400;
            case 1 -> 360;
            case 2 -> 300;
            default -> 300;
        };
    }

    @Override
    public String getGemId() {
        // This string is also the CooldownTracker key, so all three tier items share one cooldown
        // per player.
        return ID.toString();
    }

    @Override
    public boolean appliesTo(String itemId) {
        // Only these three exact item ids match. Any other tier id is ignored.
        return applicableGemIds.contains(itemId);
    }

    @Override
    public void onPassiveActivated(Player player) {
        // Server side only
        if (player.m_9236_().f_46443_) return;

        // The gem check comes before the gear check, so INACTIVE is only shown while this gem is
        // equipped.
        if (!GemPassiveHandler.hasGemEquipped(player, this)) return;

        // Requires shield and mace
        if (!hasValidPaladinSetup(player)) {
            GemVisualState.setState(getGemId(), GemVisualState.State.INACTIVE);
            return;
        }

        UUID id = player.m_20148_();
        // The ordinal is used both as the cooldown tier and as the Strength amplifier, so the
        // order of the returned enum's constants decides both.
        int tier = PaladinGemStatApplier.getEquippedGemTier(player).ordinal();
        int cooldownTicks = getCooldownTicksForTier(tier);
        int currentTick = player.f_19797_;

        // This runs after the gear check, so missing gear shows INACTIVE even while a cooldown is
        // pending.
        if (CooldownTracker.isOnCooldown(getGemId(), id, currentTick)) {
            // Passive is on cooldown — show cooldown color on the gem square
            GemVisualState.setState(getGemId(), GemVisualState.State.COOLDOWN);
            return;
        }

        applyBuffs(player, tier);

        // The cooldown deadline uses the same tick counter the caller later passes to
        // isOnCooldown. Example: at tick 1000 on tier 1, it is on cooldown until tick 1360.
        CooldownTracker.setCooldown(getGemId(), id, currentTick + cooldownTicks);

        // Buff applied successfully — show active color on the gem square
        GemVisualState.setState(getGemId(), GemVisualState.State.ACTIVE);
    }

    private boolean hasValidPaladinSetup(Player player) {
        return PaladinEquipmentValidator.hasShieldAndMace(player);
    }

    private void applyBuffs(Player player, int tier) {
        // Every duration is shorter than its tier's cooldown, so one activation's buff has ended
        // before the next can start.
        int duration = switch (tier) {
            case 0 -> 60;   // 3s
            case 1 -> 80;   // 4s
            case 2 -> 100;  // 5s
            default -> 100;
        };

        // The amplifier equals the tier index, so tier 1 gives level I (amplifier 0) and tier 3
        // gives level III.
        MobEffectInstance strength = new MobEffectInstance(MobEffects.f_19600_, duration, tier, true, true);
        player.m_7292_(strength);

        // Apply to eligible players, owned tamed animals and mounts within 5 blocks
        Level level = player.m_9236_();
        // The box grows 5 blocks on every side, so targets near its corners can be farther than 5
        // blocks from the player.
        List<LivingEntity> nearby = level.m_6443_(
                LivingEntity.class,
                player.m_20191_().m_82400_(5.0),
                entity -> isBuffTarget(player, entity)
        );

        for (LivingEntity target : nearby) {
            // Each target gets its own copy rather than sharing the instance already applied to
            // the player.
            target.m_7292_(new MobEffectInstance(strength));
        }

        // Spawn a ring of particles around the player
        spawnAuraParticles(player);
    }

    /** Returns true for eligible players, the source's tamed animals, or mounts ridden by the source. */
    private boolean isBuffTarget(Player source, LivingEntity target) {
        // The source is excluded because it was buffed directly.
        if (target == source || !target.m_6084_()) return false;
        if (target instanceof Player other) {
            return BuffTargetHelper.isBuffEligible(source, other);
        }
        // Tamed animals receive the buff only if owned by the source
        if (target instanceof TamableAnimal pet) {
            // An animal the source does not own returns false here, even if the source is riding
            // it.
            return pet.m_21830_(source);
        }
        // Mounts (horses, camels, etc.) — source is the rider
        if (target.m_6688_() == source) return true;
        return false;
    }

    private void spawnAuraParticles(Player player) {
        Level level = player.m_9236_();
        if (!(level instanceof ServerLevel serverLevel)) return;

        double radius = 5.0;
        for (int i = 0; i < 20; i++) {
            // The step is 18 degrees, so 20 points make one full ring at the radius.
            double angle = (Math.PI / 10.0) * i;
            double x = player.m_20185_() + radius * Math.cos(angle);
            double z = player.m_20189_() + radius * Math.sin(angle);
            serverLevel.m_8767_(
                    ParticleTypes.f_123809_,
                    x, player.m_20186_() + 0.5, z,
                    1, 0, 0.1, 0, 0
            );
        }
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
        // Silent skip - don't show cooldown message for passive abilities
        return Component.m_237119_();
    }
}
