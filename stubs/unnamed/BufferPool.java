// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public interface BufferPool {
    Object get(int size, Class type);

    void put(Object array);
}
