/*
 * Walks from impl up its superclass chain, checking at each class only the interfaces that class
 * names itself. Along the way it carries a map from type variables to the types that subclasses
 * bound them to, so an argument given further down the chain still resolves.
 */
package com.bralefen.sdk.hjbase.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the type argument that a class (directly, or through a generic superclass) gives a
 * generic interface; null when the class leaves it open (a raw implementation).
 */
public class ReflectUtils {

    public static Class getGenericType(Class impl, Class iface) {
        Map<TypeVariable, Type> vars = new HashMap<>();
        Class c = impl;
        while (c != null && c != Object.class) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == iface) {
                    // Example: with B extends A<String> and A<T> implements I<T>, the map holds T
                    // to String when A is checked, so String is returned.
                    return toClass(resolve(((ParameterizedType) t).getActualTypeArguments()[0], vars));
                }
            }
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Class raw = (Class) ((ParameterizedType) sup).getRawType();
                TypeVariable[] params = raw.getTypeParameters();
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                Map<TypeVariable, Type> next = new HashMap<>();
                for (int i = 0; i < params.length; i++) {
                    next.put(params[i], resolve(args[i], vars));
                }
                vars = next;
                c = raw;
            } else {
                // A plain superclass binds nothing, so earlier bindings are dropped.
                vars = new HashMap<>();
                c = c.getSuperclass();
            }
        }
        return null;
    }

    private static Type resolve(Type t, Map<TypeVariable, Type> vars) {
        return t instanceof TypeVariable && vars.containsKey(t) ? vars.get(t) : t;
    }

    private static Class toClass(Type t) {
        if (t instanceof Class) {
            return (Class) t;
        }
        if (t instanceof ParameterizedType) {
            // A parameterized argument such as List<String> yields its raw class List; unresolved
            // variables, wildcards and arrays give null.
            return (Class) ((ParameterizedType) t).getRawType();
        }
        return null;
    }
}
