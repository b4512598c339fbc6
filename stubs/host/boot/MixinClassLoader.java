// Stand-in host boot: the system class loader that runs the Mixin library over game and mod classes as they load, as Forge's launcher does.
package host.boot;

import java.lang.reflect.Method;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Start the JVM with -Djava.system.class.loader=host.boot.MixinClassLoader. Classes in the game/mod packages
 *  are defined here child-first (bytes from the class path, passed through the mixin transformer); the rest go to the parent. */
public class MixinClassLoader extends ClassLoader {
    static { registerAsParallelCapable(); }
    private static final String[] TRANSFORMED = {"net.minecraft.", "com.mojang.", "net.minecraftforge.", "xyz.pixelatedw.",
            "jalbetra.", "net.selbevia.", "host."};
    static volatile MixinClassLoader instance;
    private static volatile IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    static boolean transformed(String name) {
        if (name.startsWith("host.boot.")) return false;
        for (String p : TRANSFORMED) if (name.startsWith(p)) return true;
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!transformed(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = MixinService.classBytes(name);
                if (bytes == null) throw new ClassNotFoundException(name);
                bytes = transformer().transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** Boots Mixin once, before the first game class is defined: init, the mod's config, phases INIT then DEFAULT. */
    static IMixinTransformer transformer() {
        if (transformer == null) {
            synchronized (MixinClassLoader.class) {
                if (transformer == null) {
                    try {
                        MixinBootstrap.init();
                        Mixins.addConfiguration("jalbetra.mixins.json");
                        Method goTo = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                        goTo.setAccessible(true);
                        goTo.invoke(null, MixinEnvironment.Phase.INIT);
                        goTo.invoke(null, MixinEnvironment.Phase.DEFAULT);
                        transformer = MixinService.factory.createTransformer();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Mixin boot failed", e);
                    }
                }
            }
        }
        return transformer;
    }
}
