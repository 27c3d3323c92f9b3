/*
 * Reduces a generic Type to a raw Class as seen from a context class. Type variables are mapped to
 * the arguments given by the context class's generic superclasses, interfaces and enclosing member
 * classes. resolve builds that variable-to-type map through resolveInterfaces and
 * resolveTypeArguments and caches it weakly per context class. It then looks the variable up,
 * falling back to the variable's first non-Object bound. When a declaring class is given and
 * constant pool access was set up at class initialisation, bindTypeVariablesFromSignature first
 * fills the map from a method descriptor. Anything that does not reduce to a Class comes back as
 * UnresolvedType.
 */
package app.reflect.typeresolver;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import jdk.internal.reflect.ConstantPool;

public final class TypeResolver {
    /**
     * Keys are held weakly through WeakHashMap and values through WeakReference, so a map can be
     * collected and is rebuilt on the next lookup. The synchronized wrapper makes single get and
     * put calls thread-safe.
     */
    public static final Map<Class<?>, Reference<Map<TypeVariable<?>, Type>>> typeVariableCache;
    /**
     * Set once in the static initialiser. It ends up true only when the Java version check passes
     * and the getConstantPool lookup succeeds.
     */
    public static boolean supportsBridgeResolution;
    /**
     * When this is false, resolve still builds the map on each call but never stores it.
     */
    public static volatile boolean cacheEnabled;
    /**
     * Holds Object's declared methods by name. An overloaded name such as wait keeps whichever
     * method was put last.
     */
    public static Map<String, Method> objectMethodsByName;
    /**
     * A reflective handle to Class.getConstantPool. It stays null when the lookup fails or is
     * never attempted, and bindTypeVariablesFromSignature then does nothing.
     */
    public static Method constantPoolMethod;

    /**
     * A marker class returned in place of a type that cannot be reduced to a concrete class.
     */
    public static final class UnresolvedType {
    }

    /**
     * A Class comes back as is, and a ParameterizedType comes back as its raw class. A generic
     * array resolves its component type and takes the class of a zero-length array of it, so T[]
     * with T bound to String gives String[].class.
     */
    public static Class<?> resolve(Type type, Class<?> contextClass, Class<?> declaringClass) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return resolve(((ParameterizedType) type).getRawType(), contextClass, declaringClass);
        } else if (type instanceof GenericArrayType) {
            return Array.newInstance(resolve(((GenericArrayType) type).getGenericComponentType(), contextClass, declaringClass), 0).getClass();
        } else if (type instanceof TypeVariable) {
            TypeVariable<?> typeVariable = (TypeVariable<?>) type;
            // The cache is keyed only on contextClass, so a map built once is reused by later
            // calls whatever declaringClass they pass. A cleared reference yields null and forces
            // a rebuild.
            Reference<Map<TypeVariable<?>, Type>> ref = typeVariableCache.get(contextClass);
            Map<TypeVariable<?>, Type> typeVariables = ref != null ? ref.get() : null;
            if (typeVariables == null) {
                typeVariables = new HashMap<>();
                if (declaringClass != null) {
                    // Bindings seeded from the signature go in first, so the retaining passes
                    // below can copy them onto the context class's own variables.
                    bindTypeVariablesFromSignature(declaringClass, contextClass, typeVariables);
                }
                final Type[] interfaces = contextClass.getGenericInterfaces();
                resolveInterfaces(interfaces, typeVariables, declaringClass != null);
                Type superType = contextClass.getGenericSuperclass();
                Class<?> clazz = contextClass.getSuperclass();

                // Each pass binds the generic superclass of the class one level down. For class B
                // extends A<String>, the first pass maps A's parameter to String. The walk stops
                // at Object.
                while (clazz != null && !Object.class.equals(clazz)) {
                    if (superType instanceof ParameterizedType) {
                        resolveTypeArguments((ParameterizedType) superType, typeVariables, false);
                    }
                    resolveInterfaces(clazz.getGenericInterfaces(), typeVariables, false);
                    superType = clazz.getGenericSuperclass();
                    clazz = clazz.getSuperclass();
                }
                // Processes the context class and then each enclosing class while the current
                // class is a member class. A top-level class ends the walk without being
                // processed.
                Class<?> enclosingClass = contextClass;
                while (enclosingClass.isMemberClass()) {
                    final Type enclosingSuperType;
                    if ((enclosingSuperType = enclosingClass.getGenericSuperclass()) instanceof ParameterizedType) {
                        resolveTypeArguments((ParameterizedType) enclosingSuperType, typeVariables, declaringClass != null);
                    }

                    enclosingClass = (Class<?>) enclosingClass.getEnclosingClass();
                }
                if (cacheEnabled) {
                    typeVariableCache.put(contextClass, new WeakReference<>(typeVariables));
                }
            }

            // A hit is resolved again because the binding may itself be a parameterized type, an
            // array or another variable. A miss falls back to the bound, which is not resolved
            // again. So <T extends Comparable<T>> ends as the ParameterizedType Comparable<T>,
            // which becomes UnresolvedType.
            Type result = typeVariables.get(typeVariable);
            if (result == null) {
                result = getTypeVariableBound(typeVariable);
            } else {
                result = resolve(result, contextClass, declaringClass);
            }
            type = result;
        }

        return type instanceof Class ? (Class<?>) type : UnresolvedType.class;
    }

    // Binds the type variables of the declaring class's first eligible method from the
    // method descriptor found in the context class's constant pool.
    public static void bindTypeVariablesFromSignature(Class<?> declaringClass, Class<?> contextClass, Map<TypeVariable<?>, Type> typeVariables) {
        // Only the first eligible method is used: every path past the pool fetch returns.
        if (constantPoolMethod != null) {
            Method[] methodArray = declaringClass.getMethods();

            for (Method candidate : methodArray) {
                if (!candidate.isDefault() && !Modifier.isStatic(candidate.getModifiers()) && !candidate.isBridge()) {
                    Method objectMethod = objectMethodsByName.get(candidate.getName());
                    // A method whose name matches a method of Object is skipped, unless its type
                    // parameters differ from that Object method's.
                    if (objectMethod == null || !Arrays.equals(candidate.getTypeParameters(), objectMethod.getTypeParameters())) {
                        final Type genericReturnType = candidate.getGenericReturnType();
                        final Type[] genericParameterTypes = candidate.getGenericParameterTypes();

                        ConstantPool pool;
                        try {
                            pool = (ConstantPool) constantPoolMethod.invoke(contextClass);
                        } catch (Exception ex) {
                            return;
                        }
                        // As used here, [0] of the member reference is the owner's name, [1] the
                        // member's name and [2] its descriptor.
                        String[] methodRefInfo = findMethodRefInfo(pool);
                        if (methodRefInfo == null) {
                            return;
                        }

                        if (genericReturnType instanceof TypeVariable) {
                            String returnSig = methodRefInfo[2];
                            // The return descriptor is parsed from just after ')'. No binding is
                            // made when it resolves to Void.
                            TypeDescriptor returnDesc = TypeDescriptor.parse(returnSig.toCharArray(), returnSig.indexOf(')') + 1);
                            Class<?> returnClazz = returnDesc.toClass(contextClass.getClassLoader());
                            if (!returnClazz.equals(Void.class)) {
                                typeVariables.put((TypeVariable<?>) genericReturnType, returnClazz);
                            }
                        }

                        char[] methodSig = methodRefInfo[2].toCharArray();

                        // Counts the parameters of the descriptor, starting after the leading '('.
                        int paramCount = 0;
                        // For "(Ljava/lang/String;[II)V", the 'L' entry skips to ';' and counts 1.
                        // The '[' is not counted, and its 'I' counts 2. The last 'I' counts 3,
                        // giving three parameters: String, int[] and int.
                        int j = 1;
                        while (true) {
                            char c = methodSig[j++];
                            if (c == ')') {
                                break;
                            }
                            if (c == 'L') {
                                while (methodSig[j++] != ';') {
                                }
                                ++paramCount;
                            } else if (c != '[') {
                                ++paramCount;
                            }
                        }

                        TypeDescriptor[] td = new TypeDescriptor[paramCount];
                        int cur = 0;
                        for (int off = 1; methodSig[off] != ')'; ++cur) {
                            td[cur] = TypeDescriptor.parse(methodSig, off);
                            // Each step advances by the parsed length, plus 2 for sort 10, the
                            // same sort given below to an owner name that does not start with '['.
                            off += td[cur].length + (td[cur].sort == 10 ? 2 : 0);
                        }

                        boolean thisInferred = false;
                        // When the generic method has exactly one more parameter than the
                        // descriptor and that first parameter is a type variable, the variable is
                        // bound to the owner class named in the member reference.
                        if (genericParameterTypes.length > 0 && genericParameterTypes[0] instanceof TypeVariable
                                && genericParameterTypes.length == paramCount + 1) {
                            thisInferred = true;
                            char[] ownerSig = methodRefInfo[0].toCharArray();
                            int sort;
                            if (ownerSig[0] == '[') {
                                sort = 9;
                            } else {
                                sort = 10;
                            }

                            TypeDescriptor ownerDesc = new TypeDescriptor(sort, ownerSig, 0, ownerSig.length);
                            Class<?> ownerType = ownerDesc.toClass(contextClass.getClassLoader());
                            typeVariables.put((TypeVariable<?>) genericParameterTypes[0], ownerType);
                        }
                        // If the descriptor has more parameters than the generic method, the
                        // leading extras are skipped so the trailing ones line up. With 3
                        // descriptor parameters and 1 generic parameter the offset is 2, and only
                        // td[2] is matched with the generic parameter.
                        int offset = genericParameterTypes.length < paramCount ? paramCount - genericParameterTypes.length : 0;
                        for (cur = 0; cur + offset < paramCount; ++cur) {
                            // With the owner already bound, generic indices are shifted by one
                            // past that first parameter.
                            if (genericParameterTypes[cur + (thisInferred ? 1 : 0)] instanceof TypeVariable) {
                                int o = 0;
                                if (thisInferred) {
                                    o++;
                                }

                                typeVariables.put((TypeVariable<?>) genericParameterTypes[cur + o], td[cur + offset].toClass(contextClass.getClassLoader()));
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Walks the whole interface hierarchy. Without bindParameters, each interface's arguments are
     * bound before its super-interfaces, top-down. With it, super-interfaces come first, so a
     * binding seeded on a deep interface's variable is copied down level by level to the context
     * class's variables.
     */
    public static void resolveInterfaces(Type[] interfaces, Map<TypeVariable<?>, Type> typeVariables, boolean bindParameters) {
        for (Type intf : interfaces) {
            if (intf instanceof ParameterizedType) {
                ParameterizedType intfParam = (ParameterizedType) intf;
                if (!bindParameters) {
                    resolveTypeArguments(intfParam, typeVariables, bindParameters);
                }
                Type intfType = intfParam.getRawType();
                if (intfType instanceof Class<?>) {
                    resolveInterfaces(((Class<?>) intfType).getGenericInterfaces(), typeVariables, bindParameters);
                }
                if (bindParameters) {
                    resolveTypeArguments(intfParam, typeVariables, bindParameters);
                }

            } else if (intf instanceof Class) {
                resolveInterfaces(((Class<?>) intf).getGenericInterfaces(), typeVariables, bindParameters);
            }
        }
    }

    // Returns the last member reference of the pool that is not a constructor,
    // preferring one that is not named valueOf.
    public static String[] findMethodRefInfo(ConstantPool constantPool) {
        String[] mrefInfo = null;

        // Scans from the highest index down. Entries for which getMemberRefInfoAt throws
        // IllegalArgumentException are skipped. The result is null when no non-constructor
        // reference exists, and a valueOf reference only when nothing else qualifies.
        for (int i = constantPool.getSize() - 1; i >= 0; --i) {
            try {
                String[] memberRef = constantPool.getMemberRefInfoAt(i);
                if (!memberRef[1].equals("<init>")) {
                    mrefInfo = memberRef;
                    if (!memberRef[1].equals("valueOf")) {
                        return memberRef;
                    }
                }
            } catch (IllegalArgumentException ex) {
            }
        }

        return mrefInfo;
    }

    /**
     * The owner type is handled first, so an outer class's arguments are bound before the inner
     * ones. Class, array and parameterized arguments are bound directly to the matching parameter.
     * Wildcard arguments are left unbound.
     */
    public static void resolveTypeArguments(ParameterizedType type, Map<TypeVariable<?>, Type> typeVariables, boolean retainTypeVariables) {
        if (type.getRawType() instanceof Class) {
            TypeVariable<?>[] typeParameters = ((Class<?>) type.getRawType()).getTypeParameters();
            Type[] actualTypeArguments = type.getActualTypeArguments();
            if (type.getOwnerType() != null) {
                Type ownerType = type.getOwnerType();
                if (ownerType instanceof ParameterizedType) {
                    resolveTypeArguments((ParameterizedType) ownerType, typeVariables, retainTypeVariables);
                }
            }

            for (int i = 0; i < actualTypeArguments.length; ++i) {
                TypeVariable<?> typeVariable = typeParameters[i];
                Type actualTypeArgument = actualTypeArguments[i];
                if (!(actualTypeArgument instanceof Class) && !(actualTypeArgument instanceof GenericArrayType) && !(actualTypeArgument instanceof ParameterizedType)) {
                    if (actualTypeArgument instanceof TypeVariable) {
                        TypeVariable<?> argumentVariable = (TypeVariable<?>) actualTypeArgument;
                        Type rhsType;
                        // When retaining, a parameter that already has a binding passes it to the
                        // argument variable. This is the reverse direction, copying a seeded
                        // binding downward.
                        if (retainTypeVariables) {
                            rhsType = typeVariables.get(typeVariable);
                            if (rhsType != null) {
                                typeVariables.put(argumentVariable, rhsType);
                                continue;
                            }
                        }

                        // The parameter takes the argument variable's current binding, or else its
                        // bound. For class B<U> extends A<U>, A's parameter gets B.U's binding if
                        // one exists, otherwise U's bound.
                        rhsType = typeVariables.get(argumentVariable);
                        if (rhsType == null) {
                            rhsType = getTypeVariableBound(argumentVariable);
                        }

                        typeVariables.put(typeVariable, rhsType);
                    }
                } else {
                    typeVariables.put(typeVariable, actualTypeArgument);
                }
            }
        }

    }

    /**
     * Follows the first bound through chains of variables. <T extends Number> gives Number. <T
     * extends S> with an unbounded S reaches Object, and Object, like an empty bound list, gives
     * UnresolvedType.
     */
    public static Type getTypeVariableBound(TypeVariable<?> typeVariable) {
        Type[] bounds = typeVariable.getBounds();
        if (bounds.length == 0) {
            return UnresolvedType.class;
        } else {
            Type bound = bounds[0];
            if (bound instanceof TypeVariable) {
                bound = getTypeVariableBound((TypeVariable<?>) bound);
            }

            return bound != Object.class ? bound : UnresolvedType.class;
        }
    }

    // Finds the generic form of superclass as seen from contextualType, or null.
    public static Type getSupertype(Class<?> superclass, Type contextualType) {
        // contextualType must be a Class or a ParameterizedType whose raw type is a Class. Any
        // other kind fails the cast.
        Class<?> contextRawType;
        if (contextualType instanceof ParameterizedType) {
            contextRawType = (Class<?>) ((ParameterizedType) contextualType).getRawType();
        } else {
            contextRawType = (Class<?>) contextualType;
        }
        // The generic form is returned, not a resolved one. getSupertype(List.class,
        // ArrayList<String>) finds ArrayList's interface List<E>, whose raw type matches, and
        // returns List<E>, not List<String>.
        if (superclass.equals(contextRawType)) {
            return contextualType;
        }

        Type supertype;
        // Interfaces are searched only when the target is an interface. The superclass chain is
        // searched in every case, since an interface can also be reached through a superclass.
        if (superclass.isInterface()) {
            Type[] interfaces = contextRawType.getGenericInterfaces();
            int count = interfaces.length;

            for (int index = 0; index < count; ++index) {
                Type intf = interfaces[index];
                if (intf != null && !intf.equals(Object.class)) {
                    supertype = getSupertype(superclass, intf);
                    if (supertype != null) {
                        return supertype;
                    }
                }
            }
        }

        Type genericSuperclass = contextRawType.getGenericSuperclass();
        if (genericSuperclass != null && !genericSuperclass.equals(Object.class)) {
            supertype = getSupertype(superclass, genericSuperclass);
            if (supertype != null) {
                return supertype;
            }
        }

        return null;
    }

    // Constant pool access is only attempted off Android on Java 8 or newer.
    static {
        // onAndroid ends up true only when android.os.Build loads and java.version parses as the
        // integer 0.
        boolean versionIsZero = false;

        boolean onAndroid;
        detection:
        {
            try {
                Class.forName("android.os.Build");
                if (Integer.valueOf(System.getProperty("java.version")) == 0) {
                    versionIsZero = true;
                }
            } catch (ClassNotFoundException e) {
                onAndroid = false;
                break detection;
            }

            onAndroid = versionIsZero;
        }

        // Up to the first three characters are read as a number: "1.8.0_292" gives 1.8 and "11.0.2"
        // gives 11.0.
        supportsBridgeResolution = !onAndroid && Double.valueOf(System.getProperty("java.version").substring(0, Math.min(3, System.getProperty("java.version").length()))) >= 1.8;
        // The cache and the Object method map are created even when bridge resolution is off,
        // because resolve uses the cache in every case.
        typeVariableCache = Collections.synchronizedMap(new WeakHashMap<>());
        cacheEnabled = true;
        objectMethodsByName = new HashMap<>();
        if (supportsBridgeResolution) {
            Method[] objectMethods = Object.class.getDeclaredMethods();
            int i = 0;

            int count;
            for (count = objectMethods.length; i < count; ++i) {
                Method method = objectMethods[i];
                objectMethodsByName.put(method.getName(), method);
            }

            try {
                // getConstantPool is not public, so accessibility is forced. A failed lookup
                // leaves the handle null.
                constantPoolMethod = Class.class.getDeclaredMethod("getConstantPool");
                constantPoolMethod.setAccessible(true);
            } catch (Exception ignored) {

            }

            // Without a handle to the constant pool, bindTypeVariablesFromSignature cannot work,
            // so the flag is turned back off.
            if (constantPoolMethod == null) {
                supportsBridgeResolution = false;
            }
        }

    }
}
