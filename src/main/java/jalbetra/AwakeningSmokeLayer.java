/*
 * Draws an animated, dark, translucent smoke shell around a player who has at least 10000 doriki
 * and an active morph from a Zoan-type fruit. The render method gets that morph from
 * getRenderableZoanMorph and picks one of four textures from wall-clock time. It sizes the smoke
 * from the morph's dimensions for the entity's current pose, then draws the model with a slow
 * brightness and scale pulse driven by the entity's tick count. The pose stack is pushed before
 * the scaling and popped after drawing, so the transforms do not carry over to later layers.
 */
package jalbetra;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;

import xyz.pixelatedw.mineminenomi.api.enums.FruitType;
import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.DevilFruitCapability;
import xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;
import xyz.pixelatedw.mineminenomi.models.entities.AwakeningSmokeModel;

public class AwakeningSmokeLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
   private static final ResourceLocation smokeTexture0 = ResourceLocation.fromNamespaceAndPath("mineminenomi", "textures/models/morphs/awakening_smoke/smoke_0.png");
   private static final ResourceLocation smokeTexture1 = ResourceLocation.fromNamespaceAndPath("mineminenomi", "textures/models/morphs/awakening_smoke/smoke_1.png");
   private static final ResourceLocation smokeTexture2 = ResourceLocation.fromNamespaceAndPath("mineminenomi", "textures/models/morphs/awakening_smoke/smoke_2.png");
   private static final ResourceLocation smokeTexture3 = ResourceLocation.fromNamespaceAndPath("mineminenomi", "textures/models/morphs/awakening_smoke/smoke_3.png");
   /**
    * Array order is the animation order, and the array length sets how the one-second cycle is
    * split, so adding a texture here shortens every frame.
    */
   private static final ResourceLocation[] smokeFrames = new ResourceLocation[]{smokeTexture0, smokeTexture1, smokeTexture2, smokeTexture3};
   /**
    * Applied on all three axes on top of the size-based scale, so even an entity with default
    * dimensions gets smoke 1.2 times its base size.
    */
   private static final float morphScale = 1.2F;
   /**
    * Baked once in the constructor from the layer registered under
    * AwakeningSmokeModel.LAYER_LOCATION, and reused for every entity this layer draws.
    */
   private final AwakeningSmokeModel smokeModel;

   public AwakeningSmokeLayer(RenderLayerParent<T, M> parent) {
      super(parent);
      this.smokeModel = new AwakeningSmokeModel(Minecraft.m_91087_().m_167973_().m_171103_(AwakeningSmokeModel.LAYER_LOCATION));
   }

   @Override
   public void m_6494_(PoseStack stack, MultiBufferSource source, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
      if (entity.m_6084_()) {
         Optional<MorphInfo> renderableZoanMorph = getRenderableZoanMorph(entity);
         if (!renderableZoanMorph.isEmpty()) {
            MorphInfo info = renderableZoanMorph.get();
            // Cycle through all smoke frames once per second
            float period = 1000.0F;
            // Each of the four frames lasts 250 ms; for example, a clock value ending in 630 ms
            // gives 630 / 250 = 2.52, so frame 2.
            int frame = (int)Math.floor(Util.m_137550_() % period / (period / smokeFrames.length));
            // The two clamps keep the index inside smokeFrames whatever the clock value or float
            // rounding gives.
            if (frame < 0) {
               frame = 0;
            }

            if (frame >= smokeFrames.length) {
               frame = smokeFrames.length - 1;
            }

            stack.m_85836_();
            // These defaults of 1 stay in force when the morph has no size map, has no entry for
            // the current pose, or reading it throws.
            float largestDimension = 1.0F;
            float height = 1.0F;
            float scale = 1.0F;

            // Any Throwable raised while reading the sizes is swallowed, so drawing goes on with
            // the default values.
            try {
               Map<Pose, EntityDimensions> sizes = info.getSizes();
               if (sizes != null) {
                  EntityDimensions dimensions = sizes.get(entity.m_20089_());
                  if (dimensions != null) {
                     float width = dimensions.f_20377_;
                     height = dimensions.f_20378_;
                     largestDimension = Math.max(width, height);
                     // Worked example: a morph 1.5 wide and 3.0 tall gives a largest dimension of
                     // 3.0 and a scale of 1.8; the boost below raises this to 2.07, so after the
                     // factors below XZ is 2.9808 and Y is 2.484.
                     scale = largestDimension * 0.6F;
                  }
               }
            } catch (Throwable e) {
            }

            // Only sizes above 1 get the extra 15%; the defaults stay at 1, which gives a final XZ
            // of 1.44 and a Y of 1.2.
            if (scale > 1.0F) {
               scale *= 1.15F;
            }

            float scaleXZ = scale * 1.2F;
            float scaleY = scale;

            // Lowers the smoke by 8% of the morph's height, for example 0.08 with the default
            // height of 1.
            stack.m_85837_(0.0, height * -0.08, 0.0);
            stack.m_85841_(scaleXZ * morphScale, scaleY * morphScale, scaleXZ * morphScale);

            VertexConsumer consumer = source.m_6299_(RenderType.m_110473_(smokeFrames[frame]));
            float phase = (entity.f_19797_ + partialTick) * 0.08F;
            // The wave moves between 0 and 1 and is offset by 0.8 radians per frame index, so the
            // brightness jumps a little whenever the texture changes.
            float wave = 0.5F + 0.5F * (float)Math.sin(phase + frame * 0.8F);
            float minBrightness = 0.05F;
            float maxBrightness = 0.22F;
            float brightness = minBrightness + (maxBrightness - minBrightness) * wave;
            // Adds a ±4% breathing scale on the same phase, applied after the size scaling.
            float subtlePulse = 1.0F + 0.04F * (float)Math.sin(phase);
            stack.m_85841_(subtlePulse, subtlePulse, subtlePulse);

            // All animation inputs are zero, so the smoke model keeps a fixed shape and the
            // movement comes only from the scale pulse and the frame swap.
            this.smokeModel.setupAnim(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);

            // Brightness is used as an equal RGB tint between 0.05 and 0.22, which keeps the
            // texture dark, and alpha runs from 0.9 to 0.95 with the wave.
            this.smokeModel.m_7695_(stack, consumer, packedLight, OverlayTexture.f_118083_, brightness, brightness, brightness, 0.9F + 0.05F * wave);
            stack.m_85849_();
         }
      }
   }

   /**
    * The four Zoan variants count; any other fruit type, or null, does not.
    */
   private static boolean isZoanType(FruitType type) {
      return type == FruitType.ZOAN || type == FruitType.MYTHICAL_ZOAN || type == FruitType.ANCIENT_ZOAN || type == FruitType.ARTIFICIAL_ZOAN;
   }

   /**
    * Non-players, a missing stats or fruit capability, doriki below 10000, a fruit item that is
    * not an AkumaNoMiItem, a non-Zoan type and an empty or null morph set all give empty; a NaN
    * doriki passes the check.
    */
   private static Optional<MorphInfo> getRenderableZoanMorph(LivingEntity entity) {
      if (!(entity instanceof Player)) {
         return Optional.empty();
      } else {
         IEntityStats stats = EntityStatsCapability.get(entity).orElse(null);
         if (stats != null && !(stats.getDoriki() < 10000.0)) {
            IDevilFruit fruit = DevilFruitCapability.get(entity).orElse(null);
            if (fruit != null && fruit.hasAnyDevilFruit()) {
               if (fruit.getDevilFruitItem() instanceof AkumaNoMiItem fruitItem) {
                  if (!isZoanType(fruitItem.getType())) {
                     return Optional.empty();
                  } else {
                     Set<MorphInfo> activeMorphs = fruit.getActiveMorphs();
                     // When several morphs are active, the one used is the first that the set's
                     // iteration yields.
                     return activeMorphs != null && !activeMorphs.isEmpty() ? activeMorphs.stream().findFirst() : Optional.empty();
                  }
               } else {
                  return Optional.empty();
               }
            } else {
               return Optional.empty();
            }
         } else {
            return Optional.empty();
         }
      }
   }
}
