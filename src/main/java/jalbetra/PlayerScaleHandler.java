package jalbetra;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jalbetra")
public class PlayerScaleHandler {


    private static final double DEFAULT_SCALE = 1.0;


    /**
     * NaN and infinity fall back to 1.0; finite values are clamped, so 25 becomes 10 and 0.02
     * becomes 0.1.
     */
    private static double clampScale(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return DEFAULT_SCALE;
        return Math.max(0.1, Math.min(10.0, value));
    }


    /**
     * Returns 1.0 when the player, its attribute map or the size attribute is missing.
     */
    private static double getPlayerScale(Player player) {
        if (player == null) return DEFAULT_SCALE;
        if (player.m_21204_() == null) {
            return DEFAULT_SCALE;
        }
        AttributeInstance attribute =
                player.m_21051_(SizeAttributes.sizeAttribute.get());

        if (attribute == null) return DEFAULT_SCALE;

        return clampScale(attribute.m_22135_());
    }


    // Pushes a pose for every rendered player; popped again in onPostRender
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onPreRender(RenderPlayerEvent.Pre event) {
        float scale = (float) getPlayerScale(event.getEntity());

        PoseStack pose = event.getPoseStack();

        // The push happens even at scale 1, so the pop in onPostRender always has a matching push.
        pose.m_85836_();

        if (scale != DEFAULT_SCALE) {
            pose.m_85841_(scale, scale, scale);
        }
    }


    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onPostRender(RenderPlayerEvent.Post event) {
        PoseStack pose = event.getPoseStack();
        pose.m_85849_();
    }


    @SubscribeEvent
    public static void onEntitySize(EntityEvent.Size event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof Player)) return;

        Player player = (Player) entity;
        if (player.m_21204_() == null) return;

        AttributeInstance attribute =
                player.m_21051_(SizeAttributes.sizeAttribute.get());

        if (attribute == null) return;

        float scale = (float) clampScale(attribute.m_22135_());
        // At scale 1 the size and eye height stay as the event already has them.
        if (scale == DEFAULT_SCALE) return;

        // Example: dimensions 0.6 by 1.8 at scale 2 become 1.2 by 3.6, and the eye height is
        // doubled the same way.
        EntityDimensions size = event.getNewSize();
        event.setNewSize(EntityDimensions.m_20395_(
                size.f_20377_ * scale,
                size.f_20378_ * scale
        ));


        event.setNewEyeHeight(event.getNewEyeHeight() * scale);
    }
}
