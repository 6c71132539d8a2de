// Stand-in for Forge's DeferredRegister: entries named now, made and filed under modid:name when it is
// registered to the mod bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {

    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(object, supplier);
        return object;
    }

    /**
     * The bus is ignored and every supplier runs at once, whereas Forge waits for the registry
     * event on that bus.
     */
    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        entries.forEach((object, supplier) -> {
            T value = supplier.get();
            ((RegistryObject<T>) object).value = value;
            registry.register(object.getId(), value);
        });
    }
}
