// Stand-in for Fabric Loader's Knot launcher: a java agent that applies the mods' mixins with the real Mixin library.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class LoaderAgent {
	/** "<class name>: <throwable>" for every class the mixins failed to transform. */
	public static final List<String> FAILURES = new CopyOnWriteArrayList<>();
	private static final String[] SKIPPED = {"java/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
			"net/fabricmc/loader/", "com/google/", "org/junit/", "org/apache/maven/", "org/opentest4j/", "org/slf4j/"};
	private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);

	public static void premain(String args, Instrumentation instrumentation) {
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (JsonObject mod : FabricLoader.getInstance().getMods()) {
			JsonArray configs = mod.getAsJsonArray("mixins");
			if (configs != null) {
				for (JsonElement config : configs) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
		}
		StandInMixinService service = (StandInMixinService) MixinService.getService();
		service.advance(MixinEnvironment.Phase.INIT);
		service.advance(MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = service.transformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null || BUSY.get()) {
					return null;
				}
				for (String prefix : SKIPPED) {
					if (name.startsWith(prefix)) {
						return null;
					}
				}
				BUSY.set(true);
				String className = name.replace('/', '.');
				try {
					return transformer.transformClassBytes(className, className, bytes);
				} catch (Throwable error) {
					System.err.println("Mixin failed on " + className);
					error.printStackTrace();
					FAILURES.add(className + ": " + error);
					return null;
				} finally {
					BUSY.set(false);
				}
			}
		});
	}
}
