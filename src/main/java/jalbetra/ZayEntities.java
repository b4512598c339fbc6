/*
 * Declares a deferred entity-type register for the jalbetra namespace and six projectile types
 * registered through it. Each entry hands the register a builder supplier, which runs only when
 * the registry event fires. All builders use the MISC category and the same tracking and velocity
 * settings, differing only in the first two float arguments and the id string. register(bus)
 * attaches the register to the mod event bus.
 */
package jalbetra;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity types registered under "jalbetra". None exist until register(bus) attaches ENTITIES to a
 * mod event bus.
 */
public class ZayEntities {
    /**
     * Every RegistryObject below comes from this one register, so a single register(bus) call
     * covers all six types.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jalbetra");

    /**
     * OrbProjectile::new is only referenced when the supplier runs, and "jalbetra:zay_orb" must
     * stay paired with the "zay_orb" registry name.
     */
    public static final RegistryObject<EntityType<OrbProjectile>> ZAY_ORB =
            ENTITIES.register("zay_orb", () -> EntityType.Builder
                    .<OrbProjectile>m_20704_(OrbProjectile::new, MobCategory.MISC)
                    .m_20699_(0.6F, 0.6F)
                    .m_20702_(64).m_20717_(1).setShouldReceiveVelocityUpdates(true)
                    .m_20712_("jalbetra:zay_orb"));

    /**
     * The registry name and the build id, for example "jalbetra:zay_shard", must be changed
     * together.
     */
    public static final RegistryObject<EntityType<ShardProjectile>> ZAY_SHARD =
            ENTITIES.register("zay_shard", () -> EntityType.Builder
                    .<ShardProjectile>m_20704_(ShardProjectile::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .m_20702_(64).m_20717_(1).setShouldReceiveVelocityUpdates(true)
                    .m_20712_("jalbetra:zay_shard"));

    /**
     * The disc is built with 0.9F, the largest of the six, while shard and fist use 0.4F.
     */
    public static final RegistryObject<EntityType<DiscProjectile>> ZAY_DISC =
            ENTITIES.register("zay_disc", () -> EntityType.Builder.<DiscProjectile>m_20704_(DiscProjectile::new, MobCategory.MISC)
                    .m_20699_(0.9F, 0.9F)
                    .m_20702_(64).m_20717_(1).setShouldReceiveVelocityUpdates(true)
                    .m_20712_("jalbetra:zay_disc"));
    public static final RegistryObject<EntityType<CrossBladeProjectile>> ZAY_CROSS_BLADE =
            ENTITIES.register("zay_cross_blade", () -> EntityType.Builder.<CrossBladeProjectile>m_20704_(CrossBladeProjectile::new, MobCategory.MISC)
                    .m_20699_(0.8F, 0.8F)
                    .m_20702_(64).m_20717_(1).setShouldReceiveVelocityUpdates(true)
                    .m_20712_("jalbetra:zay_cross_blade"));
    public static final RegistryObject<EntityType<SpiralProjectile>> ZAY_SPIRAL =
            ENTITIES.register("zay_spiral", () -> EntityType.Builder.<SpiralProjectile>m_20704_(SpiralProjectile::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(64).m_20717_(1).setShouldReceiveVelocityUpdates(true)
                    .m_20712_("jalbetra:zay_spiral"));
    public static final RegistryObject<EntityType<FistProjectile>> ZAY_FIST =
            ENTITIES.register("zay_fist", () -> EntityType.Builder.<FistProjectile>m_20704_(FistProjectile::new, MobCategory.MISC)
                    .m_20699_(0.4F, 0.4F)
                    .m_20702_(64).m_20717_(1).setShouldReceiveVelocityUpdates(true)
                    .m_20712_("jalbetra:zay_fist"));

    /**
     * Must run during mod construction. Until then, get() on any of the RegistryObjects has no
     * entity type to return.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
