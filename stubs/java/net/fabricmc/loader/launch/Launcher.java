// Stand-in for Fabric Loader's launcher; it applies the mod's mixins with the real Mixin library.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Starts the game with the mod on the class path; {@code --gameDir DIR} sets the game directory. */
public final class Launcher {
    /** Mixin boots once a JVM, so every launch shares its transformer. */
    private static IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        launch(args, new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    /** Launches on fresh game classes, reading the client's commands from in and printing to out. */
    public static synchronized void launch(String[] args, BufferedReader in, PrintStream out) throws Exception {
        FabricLoader.getInstance().setGameDir(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ""));
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                Launcher.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            // Mixins apply only in the DEFAULT phase; as in Fabric, the game starts there.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = MixinServiceStub.transformerFactory().createTransformer();
        }
        // Game, Fabric API and mod classes are defined anew, through Mixin; the rest is shared.
        ClassLoader game = new ClassLoader(Launcher.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|com\\.veldatro\\.autostap)\\..*")) {
                    return super.loadClass(name, resolve);
                }
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes = transformer.transformClassBytes(name, name, readClass(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) game.loadClass(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) game.loadClass(client.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }
        game.loadClass("net.minecraft.class_310").getMethod("run", BufferedReader.class, PrintStream.class)
                .invoke(null, in, out);
    }

    /** The bytes of a class on the launcher's class path. */
    static byte[] readClass(String name) throws ClassNotFoundException {
        try (InputStream in = Launcher.class.getResourceAsStream("/" + name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
