/*
 * Registers a ranged Size attribute, with default 1.0 and bounds of 0.1 and 10.0, and attaches it
 * to one entity type when the mod bus fires the attribute modification event.
 */
package jalbetra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

import xyz.pixelatedw.mineminenomi.api.AttributeRegistryEntry;

public class SizeAttributes {

    public static final RegistryObject<Attribute> sizeAttribute = AbilityRegistryHelper.registerAttribute(
        "Size",
        (AttributeRegistryEntry) name -> new RangedAttribute(name, 1.0D, 0.1D, 10.0D).m_22084_(true)
    );

    public static void init() {
        // Reading the id touches sizeAttribute, which loads the class and runs its static
        // registration.
        sizeAttribute.getId();
    }

    public static void addSizeAttribute(EntityAttributeModificationEvent event) {
        event.add(EntityType.f_20532_, sizeAttribute.get());
    }

    /**
     * The nested subscriber only forwards the event, so addSizeAttribute can also be called
     * directly.
     */
    @Mod.EventBusSubscriber(modid = "jalbetra", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class SizeAttributeEvents {
        @SubscribeEvent
        public static void onEntityAttributeModify(EntityAttributeModificationEvent event) {
            SizeAttributes.addSizeAttribute(event);
        }
    }
}
