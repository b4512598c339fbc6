// Stand-in for the host class net.minecraft.client.renderer.entity.player.PlayerRenderer: draws a player's model and layers between RenderPlayerEvent.Pre and Post.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context) {
        this(context, false);
    }

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        // No armor, held item, cape or other layers are added, unlike the game's player renderer.
        super(context, new PlayerModel<>(LayerDefinition.m_171565_(PlayerModel.createMesh(slim), 64, 64).m_171564_()), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractClientPlayer player) { return player.m_108560_(); }

    public void render(AbstractClientPlayer player, float partialTick, PoseStack stack, MultiBufferSource buffers, int light) {
        render(player, player.m_146908_(), partialTick, stack, buffers, light);
    }

    @Override
    public void render(AbstractClientPlayer player, float entityYaw, float partialTick, PoseStack stack, MultiBufferSource buffers, int light) {
        // A cancelled Pre event still draws the player here; the game skips drawing when it is
        // cancelled.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, stack));
        super.render(player, entityYaw, partialTick, stack, buffers, light);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, stack));
    }
}
