/*
 * Holds the settings for a coloured particle: red, green, blue and alpha, plus a size and a
 * lifetime that default to 1 and 20. The colour components stay zero unless the four-argument
 * constructor is used. The size and lifetime setters return this, so calls can be chained, and
 * save and load copy every field to and from NBT under short keys.
 */
package jalbetra;

import net.minecraft.nbt.CompoundTag;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ColorParticleDetails extends ParticleEffect.Details {
   public float red;
   public float green;
   public float blue;
   public float alpha;
   public float size;
   public int lifetime;

   public ColorParticleDetails() {
      this.size = 1.0F;
      this.lifetime = 20;
   }

   public ColorParticleDetails(float red, float green, float blue, float alpha) {
      this.size = 1.0F;
      this.lifetime = 20;
      this.red = red;
      this.green = green;
      this.blue = blue;
      this.alpha = alpha;
   }

   public ColorParticleDetails setSize(float size) {
      this.size = size;
      return this;
   }

   public ColorParticleDetails setLifetime(int lifetime) {
      this.lifetime = lifetime;
      return this;
   }

   /**
    * The keys here must match those read in load; every value is a float except lifetime, which is
    * an int.
    */
   public void save(CompoundTag tag) {
      tag.m_128350_("r", this.red);
      tag.m_128350_("g", this.green);
      tag.m_128350_("b", this.blue);
      tag.m_128350_("a", this.alpha);
      tag.m_128350_("size", this.size);
      tag.m_128405_("lifetime", this.lifetime);
   }

   /**
    * Missing keys read back as 0, so a tag without "size" or "lifetime" loads 0, not the
    * constructor defaults of 1 and 20.
    */
   public void load(CompoundTag tag) {
      this.red = tag.m_128457_("r");
      this.green = tag.m_128457_("g");
      this.blue = tag.m_128457_("b");
      this.alpha = tag.m_128457_("a");
      this.size = tag.m_128457_("size");
      this.lifetime = tag.m_128451_("lifetime");
   }
}
