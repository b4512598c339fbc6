/*
 * Entity type registry for the "jalbetra" namespace that holds a single projectile type. The
 * builder lambda runs only when the deferred register fires, and for that, register must be called
 * with the mod event bus.
 */
package jalbetra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BuccaneerPunchRegistry {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
            "jalbetra");

    /**
     * The id string passed at the end repeats the "jalbetra" namespace and the "buccaneer_punch"
     * name; keep them in step.
     */
    public static final RegistryObject<EntityType<ArmorPiercingProjectile>> BUCCANEER_PUNCH = ENTITIES.register(
            "buccaneer_punch",
            () -> EntityType.Builder
                    .<ArmorPiercingProjectile>m_20704_(ArmorPiercingProjectile::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(64)
                    .m_20717_(1)
                    .setShouldReceiveVelocityUpdates(true)
                    .m_20712_("jalbetra:buccaneer_punch"));

    /**
     * Call once during mod setup; BUCCANEER_PUNCH.get() only works after the registry event has
     * filled it.
     */
    public static void register(IEventBus modEventBus) {
        ENTITIES.register(modEventBus);
    }
}
