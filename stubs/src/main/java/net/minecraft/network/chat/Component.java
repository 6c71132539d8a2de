// Stand-in for Minecraft's Component: literal or translatable text, shown in the loaded lang file's words.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class Component {

    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translatable;
    private final Object[] args;
    private ChatFormatting style;

    private Component(String text, boolean translatable, Object... args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    /** Loads assets/{modid}/lang/en_us.json from the classpath, as the game loads a mod's language. */
    public static void loadLanguage(String modid) {
        try (Reader reader = new InputStreamReader(
                Component.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
        } catch (Exception e) {
            throw new IllegalStateException("No language file for " + modid, e);
        }
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, true, args);
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237119_() {
        return m_237113_("");
    }

    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() {
        // Arguments are filled in by String.format, which reads any Java format specifier. The
        // game's translatable text takes only %s-style placeholders and %%.
        return translatable ? String.format(LANGUAGE.getOrDefault(text, text), args) : text;
    }
}
