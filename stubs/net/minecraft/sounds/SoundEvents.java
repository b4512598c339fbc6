// Stand-in for the host class net.minecraft.sounds.SoundEvents: keeps the sound constants the project names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_12512_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12512"));
    public static final SoundEvent f_11913_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11913"));
}
