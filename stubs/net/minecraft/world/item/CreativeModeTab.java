// Stand-in for the host class net.minecraft.world.item.CreativeModeTab: a tab whose contents are given through an Output.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public interface Output {
        void m_246326_(ItemLike item);
    }
}
