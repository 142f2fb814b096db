package com.veldatro.autostap.client;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Creates a {@link class_304} key binding across two constructor shapes:
 *
 * <ul>
 *   <li>Legacy: {@code (String, Type, int, String)} with a translation-key
 *       category string.</li>
 *   <li>Modern: {@code (String, Type, int, Category)}, where the category object
 *       is built from a category identifier.</li>
 * </ul>
 *
 * <p>This bridges both through a single call and uses reflection on the modern
 * path.</p>
 */
public final class KeyBindingCompat {
    private KeyBindingCompat() {}

    /**
     * Creates a key binding shown under a custom category.
     *
     * @param translationKey translation key of the binding (e.g. {@code key.modid.toggle})
     * @param keyCode default GLFW key code
     * @param legacyCategory legacy translation key for the category string
     * @param categoryId modern category identifier (e.g. {@code modid:general})
     */
    public static class_304 create(String translationKey, int keyCode, String legacyCategory, class_2960 categoryId) {
        // If the four-argument constructor with a String category does not exist at runtime,
        // invoking it throws NoSuchMethodError. That error routes creation to the reflective path.
        try {
            // legacy: static type + translation-key category string
            return new class_304(translationKey, class_3675.class_307.field_1668, keyCode, legacyCategory);
        } catch (NoSuchMethodError legacyConstructorMissing) {
            // modern: build the category object from the identifier
            return createModern(translationKey, keyCode, categoryId);
        }
    }

    private static class_304 createModern(String translationKey, int keyCode, class_2960 categoryId) {
        try {
            Constructor<?> target = null;
            // The first declared four-argument constructor whose last parameter is not String is
            // chosen. That last parameter's type becomes the category class.
            for (Constructor<?> c : class_304.class.getDeclaredConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length == 4
                        && p[0] == String.class
                        && p[1] == class_3675.class_307.class
                        && p[2] == int.class
                        && p[3] != String.class) {
                    target = c;
                    break;
                }
            }
            if (target == null) {
                throw new IllegalStateException("No compatible KeyBinding constructor found");
            }
            Class<?> categoryClass = target.getParameterTypes()[3];

            // 1. public static factory taking the identifier and returning the category
            Object category = null;
            for (Method m : categoryClass.getDeclaredMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && Modifier.isPublic(m.getModifiers())
                        && m.getParameterCount() == 1
                        && m.getParameterTypes()[0] == class_2960.class
                        && m.getReturnType() == categoryClass) {
                    category = m.invoke(null, categoryId);
                    break;
                }
            }

            // 2. constructor taking the identifier
            if (category == null) {
                for (Constructor<?> c : categoryClass.getDeclaredConstructors()) {
                    if (c.getParameterCount() == 1 && c.getParameterTypes()[0] == class_2960.class) {
                        c.setAccessible(true);
                        category = c.newInstance(categoryId);
                        break;
                    }
                }
            }

            // 3. reuse any static field of the category class
            if (category == null) {
                // This fallback ignores categoryId. The binding ends up in whatever category the
                // first matching static field holds, which depends on declaration order.
                for (Field f : categoryClass.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == categoryClass) {
                        f.setAccessible(true);
                        category = f.get(null);
                        break;
                    }
                }
            }

            if (category == null) {
                throw new IllegalStateException("Could not create a KeyBinding category");
            }
            target.setAccessible(true);
            return (class_304) target.newInstance(translationKey, class_3675.class_307.field_1668, keyCode, category);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so client initialization fails here
            // rather than registering a null key binding.
            throw new IllegalStateException("Failed to create KeyBinding on this Minecraft version", e);
        }
    }
}
