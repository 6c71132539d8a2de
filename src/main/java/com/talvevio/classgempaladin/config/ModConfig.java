/*
 * Declares the mod's common Forge config: one boolean, enableEquipmentTagCheck, default true, held
 * in COMMON. Field order matters: COMMON defines its value on the shared builder before
 * COMMON_CONFIG is built from that builder.
 */
package com.talvevio.classgempaladin.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final Common COMMON = new Common(BUILDER);
    public static final ForgeConfigSpec COMMON_CONFIG = BUILDER.build();

    public static class Common {
        public final ForgeConfigSpec.BooleanValue ENABLE_EQUIPMENT_TAG_CHECK;

        Common(ForgeConfigSpec.Builder builder) {
            ENABLE_EQUIPMENT_TAG_CHECK = builder
                    .comment("Require a shield and a mace (item tags) for the Paladin passives")
                    .define("enableEquipmentTagCheck", true);
        }
    }
}
