// Stand-in for the host class net.minecraft.world.effect.MobEffects: keeps the effect constants the project names.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness", false);
    public static final MobEffect f_19609_ = new MobEffect("invisibility", true);
    public static final MobEffect f_19614_ = new MobEffect("poison", false);
    public static final MobEffect f_19600_ = new MobEffect("strength", true);
    public static final MobEffect f_19606_ = new MobEffect("resistance", true);
    public static final MobEffect f_19605_ = new MobEffect("regeneration", true);
    public static final MobEffect f_19613_ = new MobEffect("weakness", false);
}
