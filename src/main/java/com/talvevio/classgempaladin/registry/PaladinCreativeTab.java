/*
 * Builds one creative-mode tab, registered under namespace classgempaladin, that lists all nine
 * paladin gems from the support, tank and dps registries. The item lookups sit inside lambdas, so
 * the gem RegistryObjects are read only when those lambdas run, not when this class loads.
 */
package com.talvevio.classgempaladin.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class PaladinCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "classgempaladin");

    /**
     * The first lambda makes an ItemStack from the tier 1 support gem, so that entry has to stay
     * registered for the tab to build.
     */
    public static final RegistryObject<CreativeModeTab> PALADIN_TAB = CREATIVE_MODE_TABS.register("paladin_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(PaladinSupportGems.PALADIN_SUPPORT_GEM_TIER1.get()))
            .m_257941_(Component.m_237115_("creativetab.classgempaladin"))
            .m_257501_((pParameters, pOutput) -> {
                // The accept calls set the display order: support first, then tank, then dps, with
                // tiers ascending within each group.
                pOutput.m_246326_(PaladinSupportGems.PALADIN_SUPPORT_GEM_TIER1.get());
                pOutput.m_246326_(PaladinSupportGems.PALADIN_SUPPORT_GEM_TIER2.get());
                pOutput.m_246326_(PaladinSupportGems.PALADIN_SUPPORT_GEM_TIER3.get());

                pOutput.m_246326_(PaladinTankGems.PALADIN_TANK_GEM_TIER1.get());
                pOutput.m_246326_(PaladinTankGems.PALADIN_TANK_GEM_TIER2.get());
                pOutput.m_246326_(PaladinTankGems.PALADIN_TANK_GEM_TIER3.get());

                pOutput.m_246326_(PaladinDpsGems.PALADIN_DPS_GEM_TIER1.get());
                pOutput.m_246326_(PaladinDpsGems.PALADIN_DPS_GEM_TIER2.get());
                pOutput.m_246326_(PaladinDpsGems.PALADIN_DPS_GEM_TIER3.get());
            }).m_257652_());

    public static void register(IEventBus eventBus) {
        // If this is never called on the mod event bus, the tab is never registered.
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
