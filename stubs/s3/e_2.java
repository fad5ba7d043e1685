// Stand-in for Google Analytics' hit builder (the analytics servers can't be had): the hit's fields.
package s3;

import java.util.HashMap;
import java.util.Map;

public class e_2<T extends e_2<T>> {
    private final Map<String, String> fields = new HashMap<>();

    @SuppressWarnings("unchecked")
    public T b(String key, String value) {
        fields.put(key, value);
        return (T) this;
    }

    public Map<String, String> a() {
        return new HashMap<>(fields);
    }
}
