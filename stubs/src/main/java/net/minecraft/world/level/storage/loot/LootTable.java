// Stand-in for Minecraft's LootTable: its pools, with Forge's addPool.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {

    private final List<LootPool> pools = new ArrayList<>();

    /**
     * Takes any pool, unlike Forge, which rejects duplicate pool names and frozen tables.
     */
    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public List<LootPool> getPools() {
        return pools;
    }
}
