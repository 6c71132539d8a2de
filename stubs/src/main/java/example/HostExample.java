/*
 * The example host, a stand-in for what FML, the game, Curios and ClassGemCore do with the mod: load it,
 * build a small server world, wear gems, tick, press the passives, hit, load loot tables. It prints what
 * each job gives. Not part of the mod.
 *
 *   mvn -B -q compile exec:java [-Dexec.args="paladin_tank_gem_tier3 ..."]
 */
package example;

import com.talvevio.classgemcore.api.ClassGemCoreAPI;
import com.talvevio.classgemcore.api.ClassGemTooltipRegistryManager;
import com.talvevio.classgemcore.client.overlay.GemVisualState;
import com.talvevio.classgemcore.passive.GemPassive;
import com.talvevio.classgemcore.passive.PassiveInterfaces;
import com.talvevio.classgempaladin.ClassGemPaladin;
import com.talvevio.classgempaladin.events.CuriosEventHandler;
import com.talvevio.classgempaladin.events.PaladinTickHandler;
import com.talvevio.classgempaladin.loot.LootInjector;
import com.talvevio.classgempaladin.registry.PaladinCreativeTab;

import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import top.theillusivec4.curios.api.CuriosApi;

public class HostExample {

    /** The two vanilla items the scene holds. */
    private static final DeferredRegister<Item> VANILLA = DeferredRegister.create(ForgeRegistries.ITEMS, "minecraft");
    /**
     * These are plain items with default properties here, stacking to 64. In the game, the iron
     * axe and the shield are tools with durability that stack to one.
     */
    public static final RegistryObject<Item> IRON_AXE = VANILLA.register("iron_axe", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SHIELD = VANILLA.register("shield", () -> new Item(new Item.Properties()));

    private static boolean loaded;

    /** The player (iron axe and shield, on the horse), an ally, the player's wolf, a player of another team,
     *  an ally out of range and a zombie, in one server level. */
    public record Scene(ServerLevel level, ServerPlayer player, ServerPlayer ally, TamableAnimal wolf, LivingEntity horse,
                        ServerPlayer rival, ServerPlayer farAlly, LivingEntity zombie) {}

    /** Loads the mod once: the game's items, then FML constructs the mod, registers its subscribers on the
     *  Forge bus and posts common setup; last the game loads the language. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        VANILLA.register(MinecraftForge.EVENT_BUS);
        new ClassGemPaladin();
        for (Class<?> subscriber : List.of(CuriosEventHandler.class, PaladinTickHandler.class, LootInjector.class)) {
            MinecraftForge.EVENT_BUS.register(subscriber);
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        // The game reads language files itself as resources. Here the mod's English file is loaded
        // by hand, so that translatable text resolves to words instead of keys.
        Component.loadLanguage(ClassGemPaladin.MODID);
    }

    public static Scene scene() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        player.team = "blue";
        player.mainHand = new ItemStack(IRON_AXE.get());
        player.offHand = new ItemStack(SHIELD.get());
        ServerPlayer ally = at(new ServerPlayer(level), 2, 0, "blue");
        TamableAnimal wolf = at(new TamableAnimal(level), -2, 1, null);
        wolf.tame(player);
        LivingEntity horse = new LivingEntity(level);
        player.startRiding(horse);
        ServerPlayer rival = at(new ServerPlayer(level), 1, 1, "red");
        ServerPlayer farAlly = at(new ServerPlayer(level), 20, 0, "blue");
        LivingEntity zombie = at(new LivingEntity(level), 0, 2, null);
        return new Scene(level, player, ally, wolf, horse, rival, farAlly, zombie);
    }

    private static <T extends LivingEntity> T at(T entity, double x, double z, String team) {
        entity.setPos(x, 0, z);
        if (entity instanceof Player player) player.team = team;
        return entity;
    }

    public static <T> List<T> passives(Class<T> type) {
        return ClassGemCoreAPI.getPassives().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** One game tick: every entity ticks (the player's posts Forge's tick events), then ClassGemCore's timers. */
    public static void tick(Scene scene) {
        scene.level().getEntities().forEach(LivingEntity::tick);
        passives(PassiveInterfaces.TimerAwareGemPassive.class)
                .forEach(passive -> passive.onTimerTick(scene.player(), scene.player().f_19797_));
    }

    /** The activate key: ClassGemCore presses every activatable passive. */
    public static void activate(Player player) {
        passives(PassiveInterfaces.ActivatableGemPassive.class).forEach(passive -> passive.onPassiveActivated(player));
    }

    /** A melee hit: ClassGemCore tells every attack-aware passive. */
    public static void attack(Player player, LivingEntity target) {
        passives(PassiveInterfaces.AttackAwareGemPassive.class)
                .forEach(passive -> passive.onAttack(player, target, player.m_21205_()));
    }

    /** The item's own tooltip, then the lines ClassGemCore adds for the tags the item is in. */
    public static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The game's tooltip also begins with the item's name and passes the player's level. This
        // list holds only the lines the item appends, with a null level.
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.NORMAL);
        ClassGemTooltipRegistryManager.getRegistries().forEach(registry -> registry.getTooltipMappings().forEach(
                (tag, key) -> { if (stack.m_204117_(tag)) lines.add(Component.m_237115_(key)); }));
        return lines.stream().map(Component::getString).toList();
    }

    public static LootTable loot(ResourceLocation name) {
        // Each load here starts from an empty table, so only the pools the mod's listeners add
        // appear. Forge posts this event with the table read from data.
        LootTable table = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(name, table));
        return table;
    }

    public static void main(String[] args) throws Exception {
        load();
        List<String> gems = args.length > 0 ? List.of(args)
                : List.of("paladin_dps_gem_tier1", "paladin_tank_gem_tier1", "paladin_support_gem_tier1");
        for (String gem : gems) {
            play(gem);
        }

        for (ResourceLocation name : List.of(BuiltInLootTables.f_78742_, new ResourceLocation("minecraft:chests/igloo_chest"))) {
            LootTable table = loot(name);
            System.out.println("\nloot table " + name + ": " + table.getPools().size() + " pool(s) added");
            table.getPools().forEach(pool -> {
                System.out.println("  rolls " + pool.rolls().value());
                pool.entries().forEach(entry -> System.out.println(
                        "  " + ForgeRegistries.ITEMS.getKey(entry.getItem()) + ", weight " + entry.getWeight()));
            });
        }

        CreativeModeTab tab = PaladinCreativeTab.PALADIN_TAB.get();
        System.out.println("\ncreative tab '" + tab.getDisplayName().getString() + "', icon " + tab.getIconItem());
        tab.getDisplayItems().forEach(item -> System.out.println("  " + item));

        for (RegistryObject<Item> item : List.of(IRON_AXE, SHIELD)) {
            System.out.println("\ntooltip of " + item.getId() + ": " + tooltip(new ItemStack(item.get())));
        }
    }

    private static void play(String name) throws Exception {
        Item item = ForgeRegistries.ITEMS.getValue(ClassGemPaladin.id(name));
        if (item == null) {
            System.out.println("\nno gem " + ClassGemPaladin.id(name));
            return;
        }
        ItemStack stack = new ItemStack(item);
        String id = ClassGemPaladin.id(name).toString();
        GemPassive passive = ClassGemCoreAPI.getPassives().stream().filter(p -> p.appliesTo(id)).findFirst().orElseThrow();
        Scene scene = scene();
        ServerPlayer player = scene.player();

        System.out.println("\n== " + id + ": " + Component.m_237115_("item.classgempaladin." + name).getString());
        tooltip(stack).forEach(line -> System.out.println("  | " + line));

        CuriosApi.getCuriosInventory(player).orElseThrow().equip(stack);
        tick(scene);
        System.out.println("worn, after a tick:");
        ForgeRegistries.ATTRIBUTES.getEntries().forEach((attribute, value) -> System.out.printf(
                "  %s = %.3f%n", attribute, player.m_21051_(value).m_22135_()));

        entities(scene).values().forEach(entity -> entity.setHealth(10));
        activate(player);
        System.out.println("pressed: visual state " + state(passive) + ", particles " + scene.level().particlesSent);
        show(scene);
        activate(player);
        System.out.println("pressed again: visual state " + state(passive) + ", cooldown left "
                + ((PassiveInterfaces.CooldownAwareGemPassive) passive).getCooldownRemaining(player.m_20148_(), player.f_19797_)
                + " ticks");
        attack(player, scene.zombie());
        System.out.println("after a hit:");
        show(scene);
        for (int i = 0; i < 200; i++) {
            tick(scene);
        }
        attack(player, scene.zombie());
        System.out.println("after a hit 200 ticks later:");
        show(scene);

        player.setHealth(player.getMaxHealth());
        System.out.printf("health before unequip %.1f/%.1f%n", player.getHealth(), player.getMaxHealth());
        CuriosApi.getCuriosInventory(player).orElseThrow().unequip(stack);
        tick(scene);
        System.out.printf("health after unequip and a tick %.1f/%.1f%n", player.getHealth(), player.getMaxHealth());
    }

    private static String state(GemPassive passive) {
        return Objects.toString(GemVisualState.getState(passive.getGemId()), "not set");
    }

    private static void show(Scene scene) throws Exception {
        entities(scene).forEach((name, entity) -> System.out.printf(
                "  %-8s health %4.1f  effects %s%n", name, entity.getHealth(), entity.getActiveEffects()));
    }

    /** The scene's entities by name. */
    private static Map<String, LivingEntity> entities(Scene scene) throws Exception {
        Map<String, LivingEntity> entities = new LinkedHashMap<>();
        for (RecordComponent part : Scene.class.getRecordComponents()) {
            if (part.getAccessor().invoke(scene) instanceof LivingEntity entity) entities.put(part.getName(), entity);
        }
        return entities;
    }
}
