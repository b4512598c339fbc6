/*
 * Client-only mod-bus listener that wires up the mod's rendering during client setup. It registers
 * renderers for the mod's projectile entities and model layer definitions, including the
 * AwakeningSmokeModel layer that the AwakeningSmokeLayer constructor bakes. It then adds four
 * extra render layers to both player skin renderers, so players on either arm model get the same
 * aura, smoke and gunpowder effects.
 */
package jalbetra;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import xyz.pixelatedw.mineminenomi.api.entities.NuProjectileRenderer;
import xyz.pixelatedw.mineminenomi.models.entities.AwakeningSmokeModel;

/**
 * Limiting the subscriber to Dist.CLIENT keeps these renderer-only classes from being loaded on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(
   modid = "jalbetra",
   bus = Mod.EventBusSubscriber.Bus.MOD,
   value = {Dist.CLIENT}
)
public class ClientRegistryEvents {
   @SubscribeEvent
   public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
      event.registerEntityRenderer(BuccaneerPunchRegistry.BUCCANEER_PUNCH.get(), EmptyEntityRenderer::new);
      // The fist projectile draws with the thrower's arm skin under a translucent grey texture at
      // full scale; the shapes below each use their own model, glow, and half scale.
      event.registerEntityRenderer(ZayEntities.ZAY_FIST.get(), new NuProjectileRenderer.Factory().setUseArmSkin().setTexture(ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/entity/fist_coat.png")).setColor(0.55F, 0.53F, 0.5F, 0.35F).setScale(1.0));
      event.registerEntityRenderer(ZayEntities.ZAY_ORB.get(), new NuProjectileRenderer.Factory().setModel(OrbModel::new).setColor(1.0F, 1.0F, 1.0F).setGlowing().setScale(0.5));
      event.registerEntityRenderer(ZayEntities.ZAY_SHARD.get(), new NuProjectileRenderer.Factory().setModel(ShardModel::new).setColor(1.0F, 1.0F, 1.0F).setGlowing().setScale(0.5));
      event.registerEntityRenderer(ZayEntities.ZAY_DISC.get(), new NuProjectileRenderer.Factory().setModel(DiscModel::new).setColor(1.0F, 1.0F, 1.0F).setGlowing().setScale(0.5));
      event.registerEntityRenderer(ZayEntities.ZAY_CROSS_BLADE.get(), new NuProjectileRenderer.Factory().setModel(CrossBladeModel::new).setColor(1.0F, 1.0F, 1.0F).setGlowing().setScale(0.5));
      // The spiral is the only glowing shape tinted grey instead of white.
      event.registerEntityRenderer(ZayEntities.ZAY_SPIRAL.get(), new NuProjectileRenderer.Factory().setModel(SpiralModel::new).setColor(0.55F, 0.55F, 0.55F).setGlowing().setScale(0.5));
   }

   @SubscribeEvent
   public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
      // The aura layers built in onAddLayers bake models from these two locations, so both must be
      // registered here.
      event.registerLayerDefinition(AuraModel.LAYER_LOCATION, AuraModel::createBodyLayer);
      event.registerLayerDefinition(FlatAuraPartRenderer.LAYER_LOCATION, FlatAuraPartRenderer::createBodyLayer);
      event.registerLayerDefinition(AwakeningSmokeModel.LAYER_LOCATION, AwakeningSmokeModel::createBodyLayer);
   }

   @SubscribeEvent
   public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
      // "default" and "slim" are the two player skin models; either lookup may give null, and each
      // block below is skipped in that case.
      PlayerRenderer playerRendererDefault = (PlayerRenderer)event.getSkin("default");
      PlayerRenderer playerRendererSlim = (PlayerRenderer)event.getSkin("slim");
      if (playerRendererDefault != null) {
         // Layers are drawn in the order they are added, so the two aura layers come before the
         // smoke and gunpowder layers; each renderer gets its own layer instances and freshly
         // baked models.
         playerRendererDefault.m_115326_(new RampageAuraLayer(playerRendererDefault, new AuraModel(event.getEntityModels().m_171103_(AuraModel.LAYER_LOCATION))));
         playerRendererDefault.m_115326_(new FlatAuraLayer(playerRendererDefault, new FlatAuraPartRenderer(event.getEntityModels().m_171103_(FlatAuraPartRenderer.LAYER_LOCATION))));
         playerRendererDefault.m_115326_(new AwakeningSmokeLayer(playerRendererDefault));
         playerRendererDefault.m_115326_(new GunpowderEffectLayer(playerRendererDefault));
      }

      // Mirrors the default block exactly, so both arm models show the same effects.
      if (playerRendererSlim != null) {
         playerRendererSlim.m_115326_(new RampageAuraLayer(playerRendererSlim, new AuraModel(event.getEntityModels().m_171103_(AuraModel.LAYER_LOCATION))));
         playerRendererSlim.m_115326_(new FlatAuraLayer(playerRendererSlim, new FlatAuraPartRenderer(event.getEntityModels().m_171103_(FlatAuraPartRenderer.LAYER_LOCATION))));
         playerRendererSlim.m_115326_(new AwakeningSmokeLayer(playerRendererSlim));
         playerRendererSlim.m_115326_(new GunpowderEffectLayer(playerRendererSlim));
      }

   }
}
