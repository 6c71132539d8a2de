/*
 * Adds a Paladin gem pool to selected built-in loot tables as they load. onLootTableLoad checks
 * the table id with isTargetDungeon and, on a match, appends a pool offering the tier 1 support,
 * DPS and tank gems. The pool sits beside the table's existing pools, so those tables keep their
 * normal loot and also yield one gem each time they are generated.
 */
package com.talvevio.classgempaladin.loot;

import com.talvevio.classgempaladin.ClassGemPaladin;
import com.talvevio.classgempaladin.registry.PaladinDpsGems;
import com.talvevio.classgempaladin.registry.PaladinSupportGems;
import com.talvevio.classgempaladin.registry.PaladinTankGems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ClassGemPaladin.MODID)
public class LootInjector {

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        ResourceLocation table = event.getName();

        // Target selected built-in loot tables
        if (isTargetDungeon(table)) {

            // A single roll picks one of three entries built the same way with the value 1, so
            // each gem has a one in three chance. The .get() calls need the gem registries from
            // the mod constructor to be filled before any table loads.
            LootPool pool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(1.0f)) // 1 roll
                    .m_79076_(
                            LootItem.m_79579_(PaladinSupportGems.PALADIN_SUPPORT_GEM_TIER1.get())
                                    .m_79707_(1)
                    )
                    .m_79076_(
                            LootItem.m_79579_(PaladinDpsGems.PALADIN_DPS_GEM_TIER1.get())
                                    .m_79707_(1)
                    )
                    .m_79076_(
                            LootItem.m_79579_(PaladinTankGems.PALADIN_TANK_GEM_TIER1.get())
                                    .m_79707_(1)
                    )
                    .m_79082_();

            event.getTable().addPool(pool);
        }
    }

    /**
     * Loot tables the gem pool is injected into.
     */
    private static boolean isTargetDungeon(ResourceLocation table) {
        // Ten exact id comparisons: any table not listed, including modded ones, gets no gem pool,
        // and adding a target means adding another clause.
        return table.equals(BuiltInLootTables.f_78742_) ||
                table.equals(BuiltInLootTables.f_78689_) ||
                table.equals(BuiltInLootTables.f_78759_) ||
                table.equals(BuiltInLootTables.f_78696_) ||
                table.equals(BuiltInLootTables.f_78764_) ||
                table.equals(BuiltInLootTables.f_78686_) ||
                table.equals(BuiltInLootTables.f_78763_) ||
                table.equals(BuiltInLootTables.f_78761_) ||
                table.equals(BuiltInLootTables.f_78692_) ||
                table.equals(BuiltInLootTables.f_78695_);
    }
}
