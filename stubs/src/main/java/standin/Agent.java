// Stand-in for Forge's mod launcher start: a Java agent that boots Mixin and runs every loaded class through it.
package standin;

import java.io.PrintStream;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Agent {
	public static final List<String> APPLIED = new CopyOnWriteArrayList<>();
	public static final List<String> ERRORS = new CopyOnWriteArrayList<>();
	public static boolean booted;

	public static void premain(String args, Instrumentation instrumentation) {
		PrintStream out = System.out;
		System.setOut(System.err);
		try {
			MixinBootstrap.init();
			// The side and the mixin config are fixed here, while Forge's launcher takes the side
			// from the launch target and the configs from mod jars.
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			Mixins.addConfiguration("durability.mixins.json");
			standin.MixinService.gotoPhase(MixinEnvironment.Phase.DEFAULT);
			IMixinTransformer transformer = ((standin.MixinService) MixinService.getService()).createTransformer();
			ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);
			instrumentation.addTransformer(new ClassFileTransformer() {
				@Override
				public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
					if (loader == null || className == null || busy.get()) return null;
					busy.set(true);
					try {
						String name = className.replace('/', '.');
						byte[] result = transformer.transformClassBytes(name, name, bytes);
						return result == bytes ? null : result;
					} catch (Throwable t) {
						ERRORS.add(className + ": " + t);
						return null;
					} finally {
						busy.set(false);
					}
				}
			});
			booted = true;
		} finally {
			System.setOut(out);
		}
	}
}
