// Stand-in for the host class net.minecraft.world.entity.player.Inventory: 36 main slots and one offhand slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = filled(36);
    public final List<ItemStack> f_35976_ = filled(1);

    private static List<ItemStack> filled(int size) {
        ItemStack[] slots = new ItemStack[size];
        Arrays.fill(slots, ItemStack.f_41583_);
        return Arrays.asList(slots);
    }

    /** Merges into stacks of the same item, then fills empty slots; returns whether all of it fit. */
    public boolean add(ItemStack stack) {
        for (ItemStack s : f_35974_) {
            if (stack.m_41619_()) return true;
            if (!s.m_41619_() && s.m_150930_(stack.m_41720_())) {
                int moved = Math.min(stack.m_41613_(), s.m_41720_().getMaxStackSize() - s.m_41613_());
                if (moved > 0) {
                    s.m_41764_(s.m_41613_() + moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                int moved = Math.min(stack.m_41613_(), stack.m_41720_().getMaxStackSize());
                f_35974_.set(i, new ItemStack(stack.m_41720_(), moved));
                stack.m_41774_(moved);
            }
        }
        return stack.m_41619_();
    }
}
