// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent: the animation playing (for a number of ticks or until stopped).
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class AnimationComponent extends AbilityComponent {
    private ResourceLocation animation;
    private int remaining;

    public AnimationComponent(IAbility ability) {
        super(ability);
    }

    public void start(LivingEntity entity, ResourceLocation anim) {
        start(entity, anim, -1);
    }

    /** Plays for the given ticks; a negative length plays until stopped. */
    public void start(LivingEntity entity, ResourceLocation anim, int ticks) {
        this.animation = anim;
        this.remaining = ticks;
    }

    public void stop(LivingEntity entity) {
        this.animation = null;
        this.remaining = 0;
    }

    public boolean isPlaying() {
        return animation != null;
    }

    /** Host: the animation playing, or null. */
    public ResourceLocation getAnimation() {
        return animation;
    }

    @Override
    public void tick(LivingEntity entity) {
        if (animation != null && remaining > 0 && --remaining == 0) stop(entity);
    }
}
