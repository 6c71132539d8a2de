/*
 * Exercises the Paladin gem mod against an example host: one load registers config, items, tab,
 * passives and tooltip registry into static state, then each test builds a fresh Scene and drives
 * it through HostExample's activate, attack and tick calls. Jobs checks what the mod sets up and
 * what each gem does when its conditions hold. Rules checks cooldowns, the shield-and-mace
 * requirement, client-side no-ops, target filtering and stats parsing edge cases. Results are read
 * back as effect strings, health, cooldown ticks and the GemVisualState under each passive's gem
 * id. ModConfig and GemVisualState are shared by all tests, so tests that turn the tag check off
 * restore it in finally.
 */
package com.talvevio.classgempaladin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.talvevio.classgemcore.api.ClassGemCoreAPI;
import com.talvevio.classgemcore.api.ClassGemTooltipRegistryManager;
import com.talvevio.classgemcore.client.overlay.GemVisualState;
import com.talvevio.classgempaladin.config.ModConfig;
import com.talvevio.classgempaladin.items.GemItem;
import com.talvevio.classgempaladin.passive.PaladinPassiveDPS;
import com.talvevio.classgempaladin.passive.PaladinPassiveSupport;
import com.talvevio.classgempaladin.passive.PaladinPassiveTank;
import com.talvevio.classgempaladin.registry.PaladinCreativeTab;
import com.talvevio.classgempaladin.stats.CurioStats;
import com.talvevio.classgempaladin.tooltip.PaladinTooltipRegistry;
import com.talvevio.classgempaladin.util.PaladinEquipmentValidator;

import example.HostExample;
import example.HostExample.Scene;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** The mod loaded once by the example host, as FML, Curios and ClassGemCore would. */
class PaladinJobsTest {

    /**
     * Three roles by three tiers; the registration and creative tab tests both check against
     * exactly these nine ids.
     */
    private static final List<String> GEMS = List.of(
            "paladin_dps_gem_tier1", "paladin_dps_gem_tier2", "paladin_dps_gem_tier3",
            "paladin_tank_gem_tier1", "paladin_tank_gem_tier2", "paladin_tank_gem_tier3",
            "paladin_support_gem_tier1", "paladin_support_gem_tier2", "paladin_support_gem_tier3");

    /**
     * Runs once before every test, the nested ones included, so whatever the load registers stays
     * in static registries and lists for the whole run.
     */
    @BeforeAll
    static void load() {
        HostExample.load();
    }

    /**
     * Each call builds a new stack of the item registered under ClassGemPaladin.id(name).
     */
    private static ItemStack gem(String name) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(ClassGemPaladin.id(name)));
    }

    /**
     * orElseThrow fails the test if the entity has no Curios inventory; the stack is returned so a
     * test can later unequip that same instance.
     */
    private static ItemStack equip(LivingEntity entity, String name) {
        ItemStack stack = gem(name);
        CuriosApi.getCuriosInventory(entity).orElseThrow().equip(stack);
        return stack;
    }

    /**
     * The LivingEntity stub keeps effects in insertion order and MobEffectInstance prints "name
     * amplifier (duration ticks)", so tests compare plain strings in the order effects were given.
     */
    private static List<String> effects(LivingEntity entity) {
        return entity.getActiveEffects().stream().map(Object::toString).toList();
    }

    /**
     * Each call is one HostExample.tick of the scene, so ticks(scene, 100) advances it 100 times.
     */
    private static void ticks(Scene scene, int count) {
        IntStream.range(0, count).forEach(i -> HostExample.tick(scene));
    }

    /**
     * setHealth clamps to max health, so with the default max of 20 each entity ends at 10 and any
     * heal is visible.
     */
    private static void wound(LivingEntity... entities) {
        for (LivingEntity entity : entities) entity.setHealth(10);
    }

    @Nested
    class Jobs {

        @Test
        void loadRegistersConfigGemsTabPassivesAndTooltipRegistry() {
            // The Forge enum is written out in full because the mod's own ModConfig is the
            // imported one.
            assertSame(ModConfig.COMMON_CONFIG, ModLoadingContext.get().getConfigs().get(net.minecraftforge.fml.config.ModConfig.Type.COMMON));
            GEMS.forEach(name -> assertInstanceOf(GemItem.class, ForgeRegistries.ITEMS.getValue(ClassGemPaladin.id(name)), name));
            assertSame(PaladinCreativeTab.PALADIN_TAB.get(), Registries.f_279569_.getValue(ClassGemPaladin.id("paladin_tab")));
            // List equality checks order too, so the passives must have been registered support,
            // then DPS, then tank, with nothing else in the list.
            assertEquals(List.of(PaladinPassiveSupport.INSTANCE, PaladinPassiveDPS.INSTANCE, PaladinPassiveTank.INSTANCE),
                    ClassGemCoreAPI.getPassives());
            // The Paladin registry is expected first in the shared manager list.
            assertInstanceOf(PaladinTooltipRegistry.class, ClassGemTooltipRegistryManager.getRegistries().get(0));
        }

        @Test
        void wornGemStatsReachThePlayerThroughCuriosAndEveryTick() {
            Scene scene = HostExample.scene();
            equip(scene.player(), "paladin_tank_gem_tier3");
            // 28 is the 20.0 default of f_22276_, which getMaxHealth reads, plus 8 from the worn
            // tier-3 tank gem.
            assertEquals(28.0, scene.player().getMaxHealth());
            // Calls m_22120_ with the id of the gem's first modifier; the next server tick must
            // bring max health back to 28.
            scene.player().m_21051_(Attributes.f_22276_).m_22120_(((GemItem) gem("paladin_tank_gem_tier3").m_41720_())
                    .getModifiers().get(0).modifier().m_22209_());
            HostExample.tick(scene);
            assertEquals(28.0, scene.player().getMaxHealth());
            // f_22284_ defaults to 0.0, so all 4.0 comes from the gem.
            assertEquals(4.0, scene.player().m_21051_(Attributes.f_22284_).m_22135_());
        }

        @Test
        void tooltipReadsInLangText() {
            // The empty string is the blank line between the requirements and the active ability
            // section.
            assertEquals(List.of("Paladin - DPS", "Requires a shield", "Requires a mace", "", "Active ability",
                    "Strength II for 4s to you and allies within 5 blocks", "Cooldown: 18s"),
                    HostExample.tooltip(gem("paladin_dps_gem_tier2")));
        }

        @Test
        void creativeTabListsTheNineGemsWithSupportTierOneIcon() {
            var tab = PaladinCreativeTab.PALADIN_TAB.get();
            assertEquals("ClassGem Paladin", tab.getDisplayName().getString());
            assertEquals("classgempaladin:paladin_support_gem_tier1", tab.getIconItem().toString());
            // Both sides are sorted id strings, so only which nine gems the tab lists matters, not
            // their order.
            assertEquals(GEMS.stream().map(name -> ClassGemPaladin.id(name).toString()).sorted().toList(),
                    tab.getDisplayItems().stream().map(ItemStack::toString).sorted().toList());
        }

        @Test
        void lootPoolGoesIntoTheTenListedChestsOnly() throws IllegalAccessException {
            // Reads every public static field of BuiltInLootTables; each one must get exactly one
            // pool with one roll and the three tier-1 gems, each at weight 1, in support, DPS,
            // tank order.
            for (Field field : BuiltInLootTables.class.getFields()) {
                List<LootPool> pools = HostExample.loot((ResourceLocation) field.get(null)).getPools();
                assertEquals(1, pools.size(), field.getName());
                assertEquals(1.0f, pools.get(0).rolls().value());
                assertEquals(List.of("classgempaladin:paladin_support_gem_tier1 1", "classgempaladin:paladin_dps_gem_tier1 1",
                        "classgempaladin:paladin_tank_gem_tier1 1"), pools.get(0).entries().stream()
                        .map(entry -> ForgeRegistries.ITEMS.getKey(entry.getItem()) + " " + entry.getWeight()).toList());
            }
            // A chest that is not a BuiltInLootTables field gets no pool at all.
            assertTrue(HostExample.loot(new ResourceLocation("minecraft:chests/igloo_chest")).getPools().isEmpty());
        }

        @Test
        void dpsGivesStrengthToPlayerAndEligibleTargets() {
            Scene scene = HostExample.scene();
            equip(scene.player(), "paladin_dps_gem_tier2");
            HostExample.activate(scene.player());
            HostExample.tick(scene);
            for (LivingEntity entity : List.of(scene.player(), scene.ally(), scene.wolf(), scene.horse())) {
                // Amplifier 1 is Strength II; 4s is 80 ticks, and the single tick just run leaves
                // 79.
                assertEquals(List.of("strength 1 (79 ticks)"), effects(entity));
            }
            // The rival, the far ally and the zombie fall outside the target rules, so they get
            // nothing.
            for (LivingEntity entity : List.of(scene.rival(), scene.farAlly(), scene.zombie())) {
                assertEquals(List.of(), effects(entity));
            }
            assertEquals(20, scene.level().particlesSent);
            assertEquals(GemVisualState.State.ACTIVE, GemVisualState.getState(PaladinPassiveDPS.INSTANCE.getGemId()));
            // The 18s cooldown is 360 ticks from activation; one tick raised f_19797_ by one,
            // leaving 359.
            assertEquals(359, PaladinPassiveDPS.INSTANCE.getCooldownRemaining(scene.player().m_20148_(), scene.player().f_19797_));
        }

        @Test
        void tankGivesResistanceAndSlownessToPlayerAndResistanceAndSpeedToTargets() {
            Scene scene = HostExample.scene();
            equip(scene.player(), "paladin_tank_gem_tier3");
            HostExample.activate(scene.player());
            HostExample.tick(scene);
            // The tier-3 tank gives 100-tick effects at amplifier 2; after one tick they show 99.
            // The player gets slowness where targets such as the horse get speed.
            assertEquals(List.of("resistance 2 (99 ticks)", "slowness 2 (99 ticks)"), effects(scene.player()));
            assertEquals(List.of("resistance 2 (99 ticks)", "speed 2 (99 ticks)"), effects(scene.horse()));
            assertEquals(List.of(), effects(scene.rival()));
            assertEquals(GemVisualState.State.ACTIVE, GemVisualState.getState(PaladinPassiveTank.INSTANCE.getGemId()));
            // A 200-tick cooldown less the one tick run.
            assertEquals(199, PaladinPassiveTank.INSTANCE.getCooldownRemaining(scene.player().m_20148_(), scene.player().f_19797_));
        }

        @Test
        void supportHitInTheWindowHealsPlayerAndEligibleTargets() {
            Scene scene = HostExample.scene();
            equip(scene.player(), "paladin_support_gem_tier1");
            wound(scene.player(), scene.ally(), scene.wolf(), scene.horse(), scene.rival());
            HostExample.activate(scene.player());
            HostExample.attack(scene.player(), scene.zombie());
            for (LivingEntity entity : List.of(scene.player(), scene.ally(), scene.wolf(), scene.horse())) {
                // Wounded to 10, each eligible entity is healed 2 by the tier-1 support hit.
                assertEquals(12.0f, entity.getHealth());
            }
            // The rival is left at 10, so the heal skips it like the buffs do.
            assertEquals(10.0f, scene.rival().getHealth());
            // No tick has run since activation, so the full 400 ticks remain.
            assertEquals(400, PaladinPassiveSupport.INSTANCE.getCooldownRemaining(scene.player().m_20148_(), scene.player().f_19797_));
        }

        @Test
        void equipmentCheckWantsShieldAndMaceFromTheTags() {
            Player player = HostExample.scene().player();
            assertTrue(PaladinEquipmentValidator.hasShieldAndMace(player));
            // The scene player starts with a valid shield and mace, and emptying the main hand
            // alone makes the check fail.
            player.mainHand = ItemStack.EMPTY;
            assertFalse(PaladinEquipmentValidator.hasShieldAndMace(player));
            // The config value is shared by all tests, so finally puts the check back on even if
            // the assertion fails.
            ModConfig.COMMON.ENABLE_EQUIPMENT_TAG_CHECK.set(false);
            try {
                assertTrue(PaladinEquipmentValidator.hasShieldAndMace(player));
            } finally {
                ModConfig.COMMON.ENABLE_EQUIPMENT_TAG_CHECK.set(true);
            }
        }

        @Test
        void unequippingAMaxHealthGemBringsHealthDownOnTheNextServerTick() {
            Scene scene = HostExample.scene();
            // Level(true) gives a client-side world, where ServerLevel passes false; the copy
            // shares the server player's UUID and ticks before the server scene does.
            Player clientCopy = new Player(new Level(true));
            clientCopy.setUUID(scene.player().m_20148_());
            ItemStack stack = equip(scene.player(), "paladin_support_gem_tier3");
            scene.player().setHealth(26);
            CuriosApi.getCuriosInventory(scene.player()).orElseThrow().unequip(stack);
            // Unequipping alone does not lower health, even though the max health modifier is
            // gone.
            assertEquals(26.0f, scene.player().getHealth());
            clientCopy.tick();
            HostExample.tick(scene);
            // Only after the server tick is health clamped to 20, the f_22276_ default with no gem
            // worn.
            assertEquals(20.0f, scene.player().getHealth());
        }

        @Test
        void tooltipRegistryMarksMacesAndShields() {
            assertEquals(List.of("Paladin weapon"), HostExample.tooltip(new ItemStack(HostExample.IRON_AXE.get())));
            assertEquals(List.of("Paladin shield"), HostExample.tooltip(new ItemStack(HostExample.SHIELD.get())));
        }

        @Test
        void curioStatsTurnEntriesIntoModifiersAndDropUnknownAttributes() {
            CurioStats stats = new CurioStats(List.of(), List.of(new Gson().fromJson("""
                    [{"attribute": "minecraft:generic.armor", "operation": "multiply_total", "value": 0.5},
                     {"attribute": "minecraft:generic.luck_of_nobody", "operation": "add", "value": 1}]
                    """, CurioStats.AttributeModifierWrapper[].class)));
            // The second entry names an attribute that is not registered, so it is dropped rather
            // than failing the whole list.
            assertEquals(1, stats.getAttributeModifiers().size());
            CurioStats.CurioAttributeModifier entry = stats.getAttributeModifiers().get(0);
            // "minecraft:generic.armor" resolves to the same f_22284_ instance, and
            // "multiply_total" to MULTIPLY_TOTAL.
            assertSame(Attributes.f_22284_, entry.attribute());
            assertEquals(0.5, entry.modifier().getAmount());
            assertEquals(AttributeModifier.Operation.MULTIPLY_TOTAL, entry.modifier().getOperation());
        }
    }

    @Nested
    class Rules {

        @Test
        void pressedWithinCooldownDoesNothingAndAppliesAgainAfterIt() {
            Scene scene = HostExample.scene();
            equip(scene.player(), "paladin_dps_gem_tier1");
            HostExample.activate(scene.player());
            // After 100 ticks the 60-tick tier-1 strength has run out but the cooldown has not, so
            // the second press must show COOLDOWN and give nothing.
            ticks(scene, 100);
            HostExample.activate(scene.player());
            assertEquals(GemVisualState.State.COOLDOWN, GemVisualState.getState(PaladinPassiveDPS.INSTANCE.getGemId()));
            assertEquals(List.of(), effects(scene.player()));
            ticks(scene, 300);
            HostExample.activate(scene.player());
            assertEquals(GemVisualState.State.ACTIVE, GemVisualState.getState(PaladinPassiveDPS.INSTANCE.getGemId()));
            assertEquals(List.of("strength 0 (60 ticks)"), effects(scene.ally()));
        }

        @Test
        void withoutShieldAndMaceNothingAppliesUnlessTheTagCheckIsOff() {
            Scene scene = HostExample.scene();
            equip(scene.player(), "paladin_dps_gem_tier1");
            // Only the off hand is emptied, so the mace alone is not enough.
            scene.player().offHand = ItemStack.EMPTY;
            HostExample.activate(scene.player());
            // A failed equipment check shows INACTIVE, not COOLDOWN.
            assertEquals(GemVisualState.State.INACTIVE, GemVisualState.getState(PaladinPassiveDPS.INSTANCE.getGemId()));
            assertEquals(List.of(), effects(scene.player()));
            ModConfig.COMMON.ENABLE_EQUIPMENT_TAG_CHECK.set(false);
            try {
                HostExample.activate(scene.player());
            } finally {
                ModConfig.COMMON.ENABLE_EQUIPMENT_TAG_CHECK.set(true);
            }
            // The failed press started no cooldown, since the next press right after it applies
            // strength.
            assertEquals(List.of("strength 0 (60 ticks)"), effects(scene.player()));
        }

        @Test
        void supportWithoutShieldAndMaceOpensNoWindow() {
            Scene scene = HostExample.scene();
            equip(scene.player(), "paladin_support_gem_tier1");
            scene.player().mainHand = ItemStack.EMPTY;
            wound(scene.player());
            HostExample.activate(scene.player());
            HostExample.attack(scene.player(), scene.zombie());
            // Still 10 after the hit, so without the shield and mace the activation opened no
            // healing window.
            assertEquals(10.0f, scene.player().getHealth());
        }

        @Test
        void clientSidePassivesAndTickHandlerDoNothing() {
            // Level(true) makes this a client-side player, on which the tick handler and the
            // passives must do nothing.
            Player player = new Player(new Level(true));
            player.mainHand = new ItemStack(HostExample.IRON_AXE.get());
            player.offHand = new ItemStack(HostExample.SHIELD.get());
            equip(player, "paladin_dps_gem_tier1");
            AttributeModifier damage = ((GemItem) gem("paladin_dps_gem_tier1").m_41720_()).getModifiers().get(0).modifier();
            player.m_21051_(Attributes.f_22281_).m_22120_(damage.m_22209_());
            player.tick();
            // Unlike the server tick in the stats test, a client tick does not put the removed
            // f_22281_ modifier back.
            assertFalse(player.m_21051_(Attributes.f_22281_).hasModifier(damage.m_22209_()));
            HostExample.activate(player);
            assertEquals(List.of(), effects(player));
            // The client press starts no cooldown either.
            assertFalse(PaladinPassiveDPS.INSTANCE.isOnCooldown(player.m_20148_(), player.f_19797_));
        }

        @Test
        void targetsLeaveOutOthersPetsAndTheDead() {
            Scene scene = HostExample.scene();
            // Built with the scene level, so the LivingEntity constructor adds the cat to that
            // world.
            TamableAnimal allysCat = new TamableAnimal(scene.level());
            allysCat.tame(scene.ally());
            // At 0 health m_6084_ is false, so the ally counts as dead.
            scene.ally().setHealth(0);
            equip(scene.player(), "paladin_tank_gem_tier1");
            HostExample.activate(scene.player());
            assertEquals(List.of(), effects(allysCat));
            assertEquals(List.of(), effects(scene.ally()));
            // Tier 1 tank gives resistance and speed at amplifier 0 for 60 ticks, and the wolf
            // still gets them while the dead ally and the ally's cat get nothing.
            assertEquals(List.of("resistance 0 (60 ticks)", "speed 0 (60 ticks)"), effects(scene.wolf()));
        }

        @Test
        void supportTierThreeHealsFourAndNothingOnceTheWindowCloses() {
            Scene scene = HostExample.scene();
            equip(scene.player(), "paladin_support_gem_tier3");
            wound(scene.player(), scene.ally());
            HostExample.activate(scene.player());
            HostExample.attack(scene.player(), scene.zombie());
            // Tier 3 support heals 4, from 10 to 14.
            assertEquals(14.0f, scene.ally().getHealth());
            // 161 ticks close the window, so the next hit heals no one and the player and ally
            // both stay at 14.
            ticks(scene, 161);
            HostExample.attack(scene.player(), scene.zombie());
            assertEquals(14.0f, scene.ally().getHealth());
            assertEquals(14.0f, scene.player().getHealth());
        }

        @Test
        void curioStatsUnknownOperationAdds() {
            CurioStats.AttributeModifierWrapper wrapper = new Gson().fromJson(
                    "{\"attribute\": \"minecraft:generic.max_health\", \"operation\": \"pow\", \"value\": 2}",
                    CurioStats.AttributeModifierWrapper.class);
            // An operation name that is not recognised, here "pow", falls back to ADDITION.
            assertEquals(AttributeModifier.Operation.ADDITION, wrapper.toEntry().modifier().getOperation());
        }
    }
}
