/*
 * Calls PaladinGemStatApplier.apply for each player at the end of every tick, skipping players
 * whose level has f_46443_ set.
 */
package com.talvevio.classgempaladin.events;

import com.talvevio.classgempaladin.ClassGemPaladin;
import com.talvevio.classgempaladin.system.PaladinGemStatApplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ClassGemPaladin.MODID)
public class PaladinTickHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The ServerPlayer cast below assumes that any player reaching it with this flag false is
        // a ServerPlayer.
        if (event.player.m_9236_().f_46443_) return;
        if (event.phase != TickEvent.Phase.END) return;

        // Apply gem attribute changes on the server every tick
        PaladinGemStatApplier.apply((ServerPlayer) event.player);
    }
}
