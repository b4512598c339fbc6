// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModRegistries: the ability mod's own registries, and attaching all its deferred registers to the mod bus.
package xyz.pixelatedw.mineminenomi.init;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import xyz.pixelatedw.mineminenomi.abilities.blackleg.BlackLegAbilities;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.FightingStyle;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.Race;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ModRegistries {
    public static final ForgeRegistry<AbilityCore<?>> ABILITIES = new ForgeRegistry<>(new ResourceLocation("mineminenomi", "abilities"));
    public static final ForgeRegistry<Race> RACES = new ForgeRegistry<>(new ResourceLocation("mineminenomi", "races"));
    public static final ForgeRegistry<FightingStyle> FIGHTING_STYLES = new ForgeRegistry<>(new ResourceLocation("mineminenomi", "fighting_styles"));
    public static final ForgeRegistry<ParticleEffect<?>> PARTICLE_EFFECTS = new ForgeRegistry<>(new ResourceLocation("mineminenomi", "particle_effects"));

    /** Attaches the ability mod's deferred registers; at the registry step, adds punch damage to the player's default attributes. */
    public static void register(IEventBus modBus) {
        ModEffects.register(modBus);
        ModSounds.register(modBus);
        ModAttributes.register(modBus);
        ModCreativeTabs.register(modBus);
        ModParticleTypes.register(modBus);
        ModParticleEffects.register(modBus);
        BlackLegAbilities.register(modBus);
        modBus.addListener(new Consumer<RegisterEvent>() {
            @Override
            public void accept(RegisterEvent event) {
                if (!DefaultAttributes.extra(EntityType.f_20532_).contains(ModAttributes.PUNCH_DAMAGE.get()))
                    DefaultAttributes.add(EntityType.f_20532_, ModAttributes.PUNCH_DAMAGE.get());
            }
        });
    }
}
