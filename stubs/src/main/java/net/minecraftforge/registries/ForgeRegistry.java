// Stand-in for Forge's ForgeRegistry: values filed under their ids.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {

    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    public void register(ResourceLocation id, V value) {
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
    }

    public V getValue(ResourceLocation id) {
        return values.get(id);
    }

    public ResourceLocation getKey(V value) {
        return values.entrySet().stream()
                .filter(entry -> entry.getValue() == value)
                .map(Map.Entry::getKey)
                .findFirst().orElse(null);
    }

    public Map<ResourceLocation, V> getEntries() {
        return values;
    }
}
