// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModAttributes: the ability mod's attributes (punch damage), registered under "mineminenomi".
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAttributes {
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "mineminenomi");

    public static final RegistryObject<Attribute> PUNCH_DAMAGE = ATTRIBUTES.register("punch_damage",
            () -> new RangedAttribute("attribute.name.generic.mineminenomi.punch_damage", 0.0, 0.0, 2048.0).m_22084_(true));

    public static void register(IEventBus bus) {
        ATTRIBUTES.register(bus);
    }
}
