// Stand-in for ClassGemCore's ClassGemTooltipRegistryManager: keeps the tooltip registries of the class mods.
package com.talvevio.classgemcore.api;

import java.util.ArrayList;
import java.util.List;

public class ClassGemTooltipRegistryManager {

    private static final List<ClassGemTooltipRegistry> REGISTRIES = new ArrayList<>();

    public static void register(ClassGemTooltipRegistry registry) {
        REGISTRIES.add(registry);
    }

    public static List<ClassGemTooltipRegistry> getRegistries() {
        return REGISTRIES;
    }
}
