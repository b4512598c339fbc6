// Stand-in for the host class net.minecraft.world.entity.EntityDimensions: keeps width and height.
package net.minecraft.world.entity;

public class EntityDimensions {
    public final float f_20377_;
    public final float f_20378_;

    /**
     * No fixed flag here, unlike the host class, which keeps one.
     */
    public EntityDimensions(float width, float height) {
        this.f_20377_ = width;
        this.f_20378_ = height;
    }

    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height); }

    @Override
    public boolean equals(Object o) { return o instanceof EntityDimensions d && d.f_20377_ == f_20377_ && d.f_20378_ == f_20378_; }

    @Override
    public int hashCode() { return Float.hashCode(f_20377_) * 31 + Float.hashCode(f_20378_); }
}
