// Stand-in for ClassGemCore's ClassGemCoreAPI: keeps the passives the class mods register.
package com.talvevio.classgemcore.api;

import com.talvevio.classgemcore.passive.GemPassive;

import java.util.ArrayList;
import java.util.List;

public class ClassGemCoreAPI {

    private static final List<GemPassive> PASSIVES = new ArrayList<>();

    public static void registerPassive(GemPassive passive) {
        PASSIVES.add(passive);
    }

    public static List<GemPassive> getPassives() {
        return PASSIVES;
    }
}
