/*
 * Defers a health adjustment until after a Paladin gem leaves a Curios slot. The unequip handler
 * records, per player UUID, the id of the gem's modifier on Attributes.f_22276_. At the end of
 * that player's next server-side tick, the tick handler takes the entry and passes it to
 * GemHealthUtils. The map is the only state the two handlers share.
 */
package com.talvevio.classgempaladin.events;

import com.talvevio.classgemcore.util.GemHealthUtils;
import com.talvevio.classgempaladin.items.GemItem;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.event.CurioUnequipEvent;

@Mod.EventBusSubscriber(modid = "classgempaladin")
public class CuriosEventHandler {

    /**
     * Keyed by player UUID, so each player has at most one pending id; if a gem lists several
     * modifiers on that attribute, only the last one iterated is kept.
     */
    private static final Map<UUID, UUID> PENDING_HEALTH_FIX = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onCurioUnequip(CurioUnequipEvent event) {
        LivingEntity entity = event.getEntity();
        ItemStack stack = event.getStack();

        if (!(entity instanceof Player player)) return;
        if (!(stack.m_41720_() instanceof GemItem gem)) return;

        gem.getModifiers().forEach(mod -> {
            if (mod.attribute().equals(Attributes.f_22276_)) {
                UUID modId = mod.modifier().m_22209_();
                PENDING_HEALTH_FIX.put(player.m_20148_(), modId);
            }
        });
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (!(player.m_9236_() instanceof ServerLevel)) return;
        // remove both reads and clears the entry, so each recorded id is handled once; players
        // without an entry get null and are skipped.
        UUID modId = PENDING_HEALTH_FIX.remove(player.m_20148_());

        if (modId != null) {
            GemHealthUtils.adjustHealthIfModifierRemoved(player, modId);
        }
    }
}
