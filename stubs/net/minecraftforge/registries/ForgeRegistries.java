// Stand-in for the host class net.minecraftforge.registries.ForgeRegistries: the game's registries.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = game("item");
    public static final IForgeRegistry<Block> BLOCKS = game("block");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = game("block_entity_type");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = game("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = game("sound_event");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = game("particle_type");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = game("mob_effect");
    public static final IForgeRegistry<Attribute> ATTRIBUTES = game("attribute");
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Registries.f_279569_.location());

    static {
        // Here only the mob effect registry is filled with vanilla entries, read from the public
        // fields of MobEffects; the other registries start empty. In Forge, each registry holds
        // its vanilla entries.
        for (java.lang.reflect.Field field : MobEffects.class.getFields()) {
            try {
                MobEffect effect = (MobEffect) field.get(null);
                MOB_EFFECTS.register(new ResourceLocation("minecraft", effect.toString()), effect);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static <V> IForgeRegistry<V> game(String path) {
        return new ForgeRegistry<>(new ResourceLocation("minecraft", path));
    }
}
