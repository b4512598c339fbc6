// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModSounds: the ability mod's sound events, registered under "mineminenomi".
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mineminenomi");

    public static final RegistryObject<SoundEvent> GENERIC_EXPLOSION_SHORT = sound("generic_explosion_short");
    public static final RegistryObject<SoundEvent> SHIGAN_SFX = sound("shigan_sfx");
    public static final RegistryObject<SoundEvent> MAGU_SFX = sound("magu_sfx");
    public static final RegistryObject<SoundEvent> DASH_ABILITY_SWOOSH_SFX = sound("dash_ability_swoosh_sfx");
    public static final RegistryObject<SoundEvent> TELEPORT_SFX = sound("teleport_sfx");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation("mineminenomi", name)));
    }

    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }
}
