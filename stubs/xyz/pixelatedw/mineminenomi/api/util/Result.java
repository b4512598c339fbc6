// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.util.Result: success, or failure with an optional message.
package xyz.pixelatedw.mineminenomi.api.util;

import net.minecraft.network.chat.Component;

public final class Result {
    private static final Result SUCCESS = new Result(true, null);
    private final boolean success;
    private final Component message;

    private Result(boolean success, Component message) {
        this.success = success;
        this.message = message;
    }

    public static Result success() {
        return SUCCESS;
    }

    public static Result fail(Component message) {
        return new Result(false, message);
    }

    /** Host getters. */
    public boolean isSuccess() { return success; }
    public boolean isFail() { return !success; }
    public Component getMessage() { return message; }
}
