// Stand-in for Minecraft's ItemStack: an item in a hand, slot or tab; its tags come from the data packs
// on the classpath (data/{namespace}/tags/items/{path}.json, all of them merged).
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(ItemLike item) {
        this.item = item == null ? null : item.m_5456_();
    }

    public Item m_41720_() {
        // The empty stack gives null here, where the game gives air.
        return item;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        ResourceLocation id = item == null ? null : ForgeRegistries.ITEMS.getKey(item);
        if (id == null) return false;
        String file = "data/" + tag.location().namespace() + "/tags/items/" + tag.location().path() + ".json";
        try {
            for (URL url : Collections.list(ItemStack.class.getClassLoader().getResources(file))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    // Entries are compared as item ids only. A "#" entry naming another tag, which
                    // the game expands, is not followed here.
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        if (new ResourceLocation(value.getAsString()).equals(id)) return true;
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read tag " + tag.location(), e);
        }
        return false;
    }

    @Override
    public String toString() {
        return String.valueOf(item == null ? "empty" : ForgeRegistries.ITEMS.getKey(item));
    }
}
