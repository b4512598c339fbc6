/*
 * Holds the mod's deferred registers, one per registry kind, all under the jalbetra namespace, and
 * attaches them to the mod event bus in register. Entries added to a register take effect only
 * once that register is attached, so register has to run with the mod bus during setup. Nine
 * registers are declared, and register attaches each of the nine once.
 */
package jalbetra;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Centralized registry aggregator.
 * Add DeferredRegisters or register calls here.
 */
public final class ModRegistries {
    /**
     * Private constructor, since the class only holds static registers and is never instantiated.
     */
    private ModRegistries() {}

    /**
     * Every register uses the "jalbetra" namespace, so entry ids take the form jalbetra:<name>.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "jalbetra");
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "jalbetra");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "jalbetra");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jalbetra");
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "jalbetra");
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "jalbetra");
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jalbetra");
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "jalbetra");
    /**
     * Creative tabs are keyed by Registries.f_279569_ instead of a ForgeRegistries entry like the
     * eight above, but they still share the jalbetra namespace.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, "jalbetra");

    /** Registers all deferred registers on the given mod event bus. */
    public static void register(IEventBus modBus) {
        // A register missing from this list would leave its entries unregistered, so any new
        // DeferredRegister declared above needs its own line here.
        ITEMS.register(modBus);
        BLOCKS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        ENTITY_TYPES.register(modBus);
        SOUND_EVENTS.register(modBus);
        PARTICLE_TYPES.register(modBus);
        MOB_EFFECTS.register(modBus);
        ATTRIBUTES.register(modBus);
        CREATIVE_TABS.register(modBus);
    }
}
