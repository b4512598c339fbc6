// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModCreativeTabs: the ability mod's creative tabs (weapons), registered under "mineminenomi".
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "mineminenomi");

    public static final RegistryObject<CreativeModeTab> WEAPONS_TAB = TABS.register("weapons", () -> new CreativeModeTab());

    public static void register(IEventBus bus) {
        TABS.register(bus);
    }
}
