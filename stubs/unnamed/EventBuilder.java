// Stand-in for the analytics SDK: an event with a name and its attributes.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventBuilder {

    private final String name;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public EventBuilder(String name) {
        this.name = name;
    }

    public EventBuilder putAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public EventBuilder putAttribute(String key, Number value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return name + " " + attributes;
    }
}
