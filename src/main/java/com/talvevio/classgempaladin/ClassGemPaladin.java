/*
 * Sets up the classgempaladin mod. The constructor registers a common config, passes the mod event
 * bus to the support, tank and DPS gem registries and to the creative tab, and subscribes a
 * common-setup listener. That listener queues registration of the three Paladin passive singletons
 * and a Paladin tooltip registry with the core API. Because common setup fires after construction,
 * these registrations always follow the item and tab register calls.
 */
package com.talvevio.classgempaladin;

import com.talvevio.classgemcore.api.ClassGemCoreAPI;
import com.talvevio.classgemcore.api.ClassGemTooltipRegistryManager;
import com.talvevio.classgempaladin.passive.PaladinPassiveDPS;
import com.talvevio.classgempaladin.passive.PaladinPassiveSupport;
import com.talvevio.classgempaladin.passive.PaladinPassiveTank;
import com.talvevio.classgempaladin.registry.PaladinCreativeTab;
import com.talvevio.classgempaladin.registry.PaladinDpsGems;
import com.talvevio.classgempaladin.registry.PaladinSupportGems;
import com.talvevio.classgempaladin.registry.PaladinTankGems;
import com.talvevio.classgempaladin.tooltip.PaladinTooltipRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("classgempaladin")
public class ClassGemPaladin {

    public static final String MODID = "classgempaladin";

    public ClassGemPaladin() {

        ModLoadingContext.get().registerConfig(
                ModConfig.Type.COMMON,
                com.talvevio.classgempaladin.config.ModConfig.COMMON_CONFIG
        );

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        PaladinSupportGems.register(modBus);
        PaladinTankGems.register(modBus);
        PaladinDpsGems.register(modBus);
        PaladinCreativeTab.register(modBus);

        modBus.addListener(this::onCommonSetup);
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork moves the block out of the parallel setup step and onto the main thread.
        event.enqueueWork(() -> {
            // Register passives
            ClassGemCoreAPI.registerPassive(PaladinPassiveSupport.INSTANCE);
            ClassGemCoreAPI.registerPassive(PaladinPassiveDPS.INSTANCE);
            ClassGemCoreAPI.registerPassive(PaladinPassiveTank.INSTANCE);

            // Register tooltip registry for Paladin passives
            ClassGemTooltipRegistryManager.register(new PaladinTooltipRegistry());
        });
    }

    /**
     * Example: id("gem") gives classgempaladin:gem.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }
}
