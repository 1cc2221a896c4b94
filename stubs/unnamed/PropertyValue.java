// Stand-in for MapLibre's PropertyValue: one layer property's name and value.
package unnamed;

public final class PropertyValue {
    public final String name;
    public final Object value;

    public PropertyValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
