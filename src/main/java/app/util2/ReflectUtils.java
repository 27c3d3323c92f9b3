package app.util2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/** Static utils to assist with reflection. */
public final class ReflectUtils {

  /** Returns {@code true} iff the method is annotated with any of the given annotations. */
  @SafeVarargs
  public static <T extends Class<? extends Annotation>> boolean hasAnyAnnotation(
          Method method, T... annotations) {

    // With no annotations given, the loop is skipped and the result is false.
    for (Class<? extends Annotation> annotation : annotations) {
      if (method.isAnnotationPresent(annotation)) return true;
    }
    return false;
  }

  /**
   * Gets the public {@link Object} method with the given name and parameter types.
   * @throws IllegalArgumentException if no such method could be found
   */
  public static Method getObjectMethod(String name, Class<?>... parameterTypes) {
    try {
        // getMethod finds only public methods. For example, ("equals", Object.class) succeeds,
        // while ("clone") fails because clone is protected.
        return Object.class.getMethod(name, parameterTypes);
    } catch (NoSuchMethodException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
