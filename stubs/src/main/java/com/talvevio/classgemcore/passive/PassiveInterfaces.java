// Stand-in for ClassGemCore's PassiveInterfaces: what a passive answers to.
package com.talvevio.classgemcore.passive;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface PassiveInterfaces {

    /** Pressed by the player's activate key. */
    interface ActivatableGemPassive {
        void onPassiveActivated(Player player);
    }

    interface CooldownAwareGemPassive {
        boolean isOnCooldown(UUID playerId, int currentTick);

        long getCooldownRemaining(UUID playerId, int currentTick);

        Component getCooldownMessage(long secondsLeft);
    }

    /** Told of each melee hit of the player. */
    interface AttackAwareGemPassive {
        void onAttack(Player player, LivingEntity target, ItemStack stack);
    }

    /** Told of each tick of the player. */
    interface TimerAwareGemPassive {
        void onTimerTick(Player player, int currentTick);
    }
}
