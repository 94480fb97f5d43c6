// Stand-in for the Mixin runtime, whose launcher service no served package provides: instead of
// transforming the game's classes, it keeps each handler and the stand-in game calls it at its hook point.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/** Applies mixin configs: @Inject at HEAD or RETURN, @ModifyReturnValue and @ModifyArgs. */
public final class Mixins {
    /** A handler method and the mixin instance it runs on. */
    private record Handler(Object mixin, Method method, boolean cancellable) {}

    /** Handlers by target class, method and kind (HEAD, RETURN, VALUE, ARGS). */
    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();

    private Mixins() {}

    /** Applies every mixin that the config lists under "client". */
    public static void apply(JsonObject config) throws ReflectiveOperationException {
        String pkg = config.get("package").getAsString();
        for (JsonElement name : config.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(pkg + "." + name.getAsString());
            String target = target(mixin);
            Object instance = instance(mixin);
            for (Method method : mixin.getDeclaredMethods()) {
                method.setAccessible(true);
                Inject inject = method.getAnnotation(Inject.class);
                ModifyReturnValue value = method.getAnnotation(ModifyReturnValue.class);
                ModifyArgs args = method.getAnnotation(ModifyArgs.class);
                if (inject != null) {
                    // Only the first listed method and injection point are used; Mixin applies to
                    // every one listed.
                    add(target, inject.method()[0], inject.at()[0].value(), new Handler(instance, method, inject.cancellable()));
                } else if (value != null) {
                    add(target, value.method()[0], "VALUE", new Handler(instance, method, false));
                } else if (args != null) {
                    add(target, args.method()[0], "ARGS", new Handler(instance, method, false));
                }
            }
        }
    }

    /** Runs the HEAD injections of the target's method; true when one cancelled the rest of it. */
    public static boolean head(Object target, String method, Object... args) {
        for (Handler handler : handlers(target, method, "HEAD")) {
            if (inject(handler, method, args)) return true;
        }
        return false;
    }

    /** Runs the RETURN injections of the target's void method. */
    public static void tail(Object target, String method, Object... args) {
        for (Handler handler : handlers(target, method, "RETURN")) inject(handler, method, args);
    }

    /** Passes the method's return value through each @ModifyReturnValue, with the method's arguments. */
    @SuppressWarnings("unchecked")
    public static <T> T returnValue(Object target, String method, T value, Object... args) {
        for (Handler handler : handlers(target, method, "VALUE")) {
            Object[] call = new Object[handler.method.getParameterCount()];
            call[0] = value;
            System.arraycopy(args, 0, call, 1, call.length - 1);
            value = (T) call(handler, call);
        }
        return value;
    }

    /** Passes the arguments of a call inside the method through each @ModifyArgs; returns them. */
    public static Object[] args(Object target, String method, Object... values) {
        Args args = new Args(values) {
            @Override
            public <T> void set(int index, T value) {
                this.values[index] = value;
            }

            @Override
            public void setAll(Object... all) {
                System.arraycopy(all, 0, this.values, 0, all.length);
            }
        };
        for (Handler handler : handlers(target, method, "ARGS")) call(handler, args);
        return values;
    }

    private static boolean inject(Handler handler, String method, Object[] args) {
        CallbackInfo ci = new CallbackInfo(method, handler.cancellable);
        Object[] call = new Object[handler.method.getParameterCount()];
        System.arraycopy(args, 0, call, 0, call.length - 1);
        call[call.length - 1] = ci;
        call(handler, call);
        return ci.isCancelled();
    }

    private static Object call(Handler handler, Object... args) {
        try {
            return handler.method.invoke(handler.mixin, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void add(String target, String method, String kind, Handler handler) {
        HANDLERS.computeIfAbsent(target + "#" + method + ":" + kind, k -> new ArrayList<>()).add(handler);
    }

    private static List<Handler> handlers(Object target, String method, String kind) {
        // Looked up by the exact runtime class name, so subclasses get no handlers, unlike Mixin,
        // which changes the target class itself.
        return HANDLERS.getOrDefault(target.getClass().getName() + "#" + method + ":" + kind, List.of());
    }

    /** The @Mixin target, read from the class bytes: @Mixin is not kept for reflection. */
    @SuppressWarnings("unchecked")
    private static String target(Class<?> mixin) {
        ClassNode node = new ClassNode();
        try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                return ((List<Type>) annotation.values.get(1)).get(0).getClassName();
            }
        }
        throw new IllegalStateException(mixin + " has no @Mixin");
    }

    /** One instance of a concrete subclass of the abstract mixin class, defined here. */
    private static Object instance(Class<?> mixin) throws ReflectiveOperationException {
        // Handlers run on this separate object, so this in a mixin is not the target, unlike
        // Mixin, where it is.
        String parent = Type.getInternalName(mixin);
        ClassWriter writer = new ClassWriter(0);
        writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, parent + "$Applied", null, parent, null);
        MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        init.visitCode();
        init.visitVarInsn(Opcodes.ALOAD, 0);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, parent, "<init>", "()V", false);
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(1, 1);
        init.visitEnd();
        writer.visitEnd();
        return MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray())
            .getDeclaredConstructor().newInstance();
    }
}
