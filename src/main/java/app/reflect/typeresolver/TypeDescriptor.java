package app.reflect.typeresolver;

/**
 * One type of a JVM descriptor, read in place from buf. sort: 0 void, 1 boolean, 2 char, 3 byte,
 * 4 short, 5 int, 6 float, 7 long, 8 double, 9 array, 10 object. For an object, off and length
 * cover the internal name only (without 'L' and ';'); for an array, the whole descriptor.
 */
public final class TypeDescriptor {
    public final int sort;
    public final char[] buf;
    public final int off;
    public final int length;

    public TypeDescriptor(int sort, char[] buf, int off, int length) {
        this.sort = sort;
        this.buf = buf;
        this.off = off;
        this.length = length;
    }

    public static TypeDescriptor parse(char[] buf, int off) {
        int len;
        switch (buf[off]) {
            case '[':
                len = 1;
                while (buf[off + len] == '[') {
                    ++len;
                }
                if (buf[off + len] == 'L') {
                    while (buf[off + len] != ';') {
                        ++len;
                    }
                }
                return new TypeDescriptor(9, buf, off, len + 1);
            case 'L':
                len = 1;
                while (buf[off + len] != ';') {
                    ++len;
                }
                return new TypeDescriptor(10, buf, off + 1, len - 1);
            default:
                return new TypeDescriptor("VZCBSIFJD".indexOf(buf[off]), buf, off, 1);
        }
    }

    /**
     * Primitives give their wrapper class (void gives Void), so the result can bind a type variable.
     */
    public Class<?> toClass(ClassLoader classLoader) {
        switch (sort) {
            case 0: return Void.class;
            case 1: return Boolean.class;
            case 2: return Character.class;
            case 3: return Byte.class;
            case 4: return Short.class;
            case 5: return Integer.class;
            case 6: return Float.class;
            case 7: return Long.class;
            case 8: return Double.class;
            default:
                String name = new String(buf, off, length).replace('/', '.');
                try {
                    return Class.forName(name, false, classLoader);
                } catch (ClassNotFoundException e) {
                    throw new TypeNotPresentException(name, e);
                }
        }
    }
}
